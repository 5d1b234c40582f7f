/*
 * Builds the in-game bar that holds the level's goal widgets and the pause, hint and power-up
 * buttons. GemUtil creates the level-specific widgets from the loaded level's goal settings and
 * the current level number. The buttons live in two groups raised by fixed dimension values, and a
 * scaled border image is added last. reset swaps in fresh level widgets but keeps the buttons, and
 * dispose clears shared static batches in GemUtil.
 */
package app.game.layout;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;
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
    public Group bottomLeftGroup;
    public Group bottomRightGroup;
    public HammerButton hammerButton;
    public RedistributeButton redistributeButton;
    public SwapButton swapButton;
    /**
     * This is the diamonds power-up button, placed at the left end of the right-hand group.
     */
    public DiamondsButton hintButton;
    public ProgressBar leftWidget;
    public HudPanelBase scoreWidget;
    public GoalActorBase rightWidget;

    @Override
    public void dispose() {
        GemUtil.effectBatch = null;
        GemUtil.shadowBatch = null;
        GemUtil.counterBatch = null;
    }

    @Override
    public SwapButton getSwapButton() {
        return swapButton;
    }

    public BottomBar() {
        // The three level widgets read LevelLoader.instance and the game state, so both must hold
        // the current level before the bar is built or reset.
        leftWidget = GemUtil.createLimitBar(LevelLoader.instance.goalType.limitType(), LevelLoader.instance.goalValue);
        scoreWidget = GemUtil.getCounterLabel(GameContext.instance.getGameState().currentLevel);
        rightWidget = GemUtil.createGoalActor(LevelLoader.instance.goalType.goalType());

        Actor lowerBorder;

        bottomLeftGroup = new Group();
        bottomRightGroup = new Group();

        Actor pauseButton = new PauseButton();
        Actor hintIcon = new HintButton();

        hintButton = new DiamondsButton();

        hammerButton = new HammerButton();
        redistributeButton = new RedistributeButton();
        swapButton = new SwapButton();

        TextureAtlas.AtlasRegion lowerBorderReg = GameContext.instance.resourceLoader.getRegion("game-screen", "lower-border");
        ScaledRegion lowerScaledReg = new ScaledRegion(lowerBorderReg, 0.712f);
        // The border region is scaled by 0.712 and stretched to fill its image.
        lowerBorder = new Image(lowerScaledReg, Scaling.stretch, Align.center);

        // These widget coordinates are repeated in reset, so both places need to change together.
        leftWidget.setPosition(0, Dimensions.viewportWidth);
        scoreWidget.setPosition(5, 0);
        rightWidget.setPosition(285, 27);

        // The left and right groups are raised by different dimension values, and every child
        // position below is relative to its group's y.
        bottomLeftGroup.setY(Dimensions.headerHeight);
        bottomRightGroup.setY(Dimensions.footerHeight);

        // The border is centred on x = 240 at the bottom margin.
        lowerBorder.setPosition(240 - lowerBorder.getWidth() / 2, Dimensions.bottomMargin);

        pauseButton.setPosition(204, 0);
        hintIcon.setPosition(320, 0);

        // The four power-up buttons are spaced 80 units apart, from x = 10 to x = 250, with the
        // hint icon at x = 320.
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
        // The border is added after leftWidget, so it draws over that widget.
        addActor(lowerBorder);
    }

    @Override
    public void reset() {
        // Only the three level widgets are replaced. Removing the old ones first stops them
        // staying in their parents next to the new ones.
        leftWidget.remove();
        scoreWidget.remove();
        rightWidget.remove();

        leftWidget = GemUtil.createLimitBar(LevelLoader.instance.goalType.limitType(), LevelLoader.instance.goalValue);
        scoreWidget = GemUtil.getCounterLabel(GameContext.instance.getGameState().currentLevel);
        rightWidget = GemUtil.createGoalActor(LevelLoader.instance.goalType.goalType());

        leftWidget.setPosition(0, Dimensions.viewportWidth);
        scoreWidget.setPosition(5, 0);
        rightWidget.setPosition(285, 27);
        // Clearing both highlights stops a hammer or swap selection from carrying over from the
        // previous level.
        hammerButton.setHighlighted(false);
        swapButton.setHighlighted(false);
        bottomLeftGroup.addActor(scoreWidget);
        bottomLeftGroup.addActor(rightWidget);
        // As in the constructor, leftWidget goes on the bar itself rather than into one of the
        // groups.
        addActor(leftWidget);
    }
}
