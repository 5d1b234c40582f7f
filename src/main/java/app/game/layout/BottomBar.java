package app.game.layout;

import c.c.a.r.q.n;
import c.c.a.u.a.k.d_2;
import c.c.a.v.y;
import app.game.Dimensions;
import app.game.GameContext;
import app.game.buttons.HintButton;
import app.game.buttons.PauseButton;
import app.game.buttons.powerups.DiamondsButton;
import app.game.buttons.powerups.HammerButton;
import app.game.buttons.powerups.RedistributeButton;
import app.game.buttons.powerups.SwapButton;
import app.game.hud.bar.ProgressBar;
import app.game.hud.goal.GoalActorBase;
import app.effects.ScaledRegion;
import app.level.loader.LevelLoader;
import game.gem.actor.GemUtil;
import ui.hud.score.HudPanelBase;

public class BottomBar extends PowerupBarBase {
    public c.c.a.u.a.e_2 bottomLeftGroup;
    public c.c.a.u.a.e_2 bottomRightGroup;
    public HammerButton hammerButton;
    public RedistributeButton redistributeButton;
    public SwapButton swapButton;
    public DiamondsButton hintButton;
    public ProgressBar leftWidget;
    public HudPanelBase scoreWidget;
    public GoalActorBase rightWidget;

    @Override
    public void dispose() {
        GemUtil.effectBatch = null;
        GemUtil.shadowBatch = null;
        GemUtil.labelBatch = null;
    }

    @Override
    public SwapButton getSwapButton() {
        return swapButton;
    }

    public BottomBar() {
        leftWidget = GemUtil.getEffect(LevelLoader.instance.mode.getSecondary(), LevelLoader.instance.goalValue);
        scoreWidget = GemUtil.getCounterLabel(GameContext.instance.getGameState().score);
        rightWidget = GemUtil.getShadowEffect(LevelLoader.instance.mode.getPrimary());

        c.c.a.u.a.b lowerBorder;

        bottomLeftGroup = new c.c.a.u.a.e_2();
        bottomRightGroup = new c.c.a.u.a.e_2();

        c.c.a.u.a.b pauseButton = new PauseButton();
        c.c.a.u.a.b hintIcon = new HintButton();

        hintButton = new DiamondsButton();

        hammerButton = new HammerButton();
        redistributeButton = new RedistributeButton();
        swapButton = new SwapButton();

        n.b lowerBorderReg = GameContext.instance.resourceLoader.getRegion("game-screen", "lower-border");
        ScaledRegion lowerScaledReg = new ScaledRegion(lowerBorderReg, 0.712f);
        // alignment 1 = center
        lowerBorder = new d_2(lowerScaledReg, y.stretch, 1);

        leftWidget.setPosition(0, Dimensions.viewportWidth);
        scoreWidget.setPosition(5, 0);
        rightWidget.setPosition(285, 27);

        bottomLeftGroup.setY(Dimensions.headerHeight);
        bottomRightGroup.setY(Dimensions.footerHeight);

        lowerBorder.setPosition(240 - lowerBorder.getWidth() / 2, Dimensions.bottomMargin);

        pauseButton.setPosition(204, 0);
        hintIcon.setPosition(320, 0);

        hintButton.setPosition(10, 0);

        hammerButton.setPosition(90, 0);
        redistributeButton.setPosition(170, 0);
        swapButton.setPosition(250, 0);

        bottomLeftGroup.addActor(scoreWidget);
        bottomLeftGroup.addActor(rightWidget);
        bottomLeftGroup.addActor(pauseButton);

        bottomRightGroup.addActor(hintIcon);
        bottomRightGroup.addActor(hintButton);

        bottomRightGroup.addActor(hammerButton);
        bottomRightGroup.addActor(redistributeButton);
        bottomRightGroup.addActor(swapButton);

        addActor(bottomLeftGroup);
        addActor(bottomRightGroup);

        addActor(leftWidget);
        addActor(lowerBorder);
    }

    @Override
    public void reset() {
        leftWidget.remove();
        scoreWidget.remove();
        rightWidget.remove();

        leftWidget = GemUtil.getEffect(LevelLoader.instance.mode.getSecondary(), LevelLoader.instance.goalValue);
        scoreWidget = GemUtil.getCounterLabel(GameContext.instance.getGameState().score);
        rightWidget = GemUtil.getShadowEffect(LevelLoader.instance.mode.getPrimary());

        leftWidget.setPosition(0, Dimensions.viewportWidth);
        scoreWidget.setPosition(5, 0);
        rightWidget.setPosition(285, 27);
        hammerButton.setHighlighted(false);
        swapButton.setHighlighted(false);
        bottomLeftGroup.addActor(scoreWidget);
        bottomLeftGroup.addActor(rightWidget);
        addActor(leftWidget);
    }
}
