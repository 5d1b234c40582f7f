package com.zentafen.three.game.screens;

import app.assets.SoundManager;
import app.game.Dimensions;
import app.game.GameContext;
import app.game.action.TimeModeEndListener;
import app.match.board.ModeType;
import app.util.GdxHelper;
import game.board.BoardStage;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import game.hud.anim.BoardOverlay;
import game.hud.anim.HidePanelRunnable;
import game.hud.anim.LevelPanel;
import game.state.GameSession;

public abstract class TimeGamePlayScreen extends GamePlayScreen {

    public TimeGamePlayScreen() {
        super();
        GameContext.statsTracker.setMode(ModeType.Time);
    }

    @Override
    public void initLevelState(boolean isRestart) {
        if( isRestart || GameContext.statsTracker.session.finished) {
            GameSession.ArcadeSession s = GameContext.statsTracker.session;
            s.level = 1;
            s.counter = 0;
            s.points = 0;
            s.finished = false;
            s.resetRound();
            s.elapsedTime = 0;
        }
    }

    @Override
    public void updateScoreAnimations(float delta) {

    }

    @Override
    public void updateLevelTimer(float delta) {
        GameSession.ArcadeSession s = GameContext.statsTracker.session;
        if(!s.finished){
            if(isIdle()){
                // Points drain over time; whole multiples of 16 are taken off at once
                float drain = s.level * delta * 30 + s.drainAccumulator;
                s.drainAccumulator = drain;
                if(drain >16){
                    int roundOver16 = (int)drain & ~15;
                    s.points -= roundOver16;
                    s.drainAccumulator = drain - roundOver16;
                }
                s.elapsedTime += delta;
            }
            float remaining = s.getPoints();
            float levelScore = GemUtil.computeScore(s.level);

            if (remaining >= levelScore) {
                if (phase == 0) {
                    phase = 2;
                    LevelPanel panel = this.sceneTransition;
                    int levelId = acquireLevelId();
                    TimeModeEndListener listener = new TimeModeEndListener(this);
                    panel.container.addActor(panel.overlay);
                    BoardOverlay overlay = panel.overlay;
                    overlay.clearActions();
                    overlay.addAction(GdxHelper.delay(1.5F, GdxHelper.run(new HidePanelRunnable(overlay, listener, levelId))));
                    float boardX = ((BoardStage) GamePlayScreen.current.stage).getBoardX();
                    float boardY = ((BoardStage) GamePlayScreen.current.stage).getBoardY();
                    float leftWidth = overlay.leftPart.getWidth();
                    float rightWidth = overlay.rightPart.getWidth();
                    overlay.leftPart.clearActions();
                    float startY = boardY + 450.0F;
                    overlay.leftPart.setPosition(-leftWidth - boardX, startY);
                    c.c.a.u.a.a[] leftActions = new c.c.a.u.a.a[6];
                    float cellSize = Dimensions.cellSize;
                    float offset = 240.0F - (leftWidth + rightWidth - 10.0F) / 2.0F;
                    c.c.a.t.f_2 slideIn = c.c.a.t.f_2.m;
                    // Both halves slide in, shake briefly, then slide out to the right
                    leftActions[0] = GdxHelper.moveBy(leftWidth + offset + boardX, 0.0F, 0.5F, slideIn);
                    leftActions[1] = GdxHelper.moveBy(-20.0F, 0.0F, 0.06F);
                    leftActions[2] = GdxHelper.moveBy(15.0F, 0.0F, 0.06F);
                    leftActions[3] = GdxHelper.moveBy(-10.0F, 0.0F, 0.03F);
                    leftActions[4] = GdxHelper.delay(0.35F);
                    float exitX = boardX + 480.0F;
                    c.c.a.t.f_2 slideOut = c.c.a.t.f_2.l;
                    leftActions[5] = GdxHelper.moveBy(exitX, 0.0F, 0.3F, slideOut);
                    overlay.leftPart.addAction(GdxHelper.sequence(leftActions));
                    overlay.rightPart.clearActions();
                    overlay.rightPart.setPosition(exitX, startY);
                    overlay.rightPart.addAction(GdxHelper.sequence(GdxHelper.moveBy(-(offset + rightWidth) - boardX, 0.0F, 0.5F, slideIn),
                            GdxHelper.moveBy(20.0F, 0.0F, 0.06F), GdxHelper.moveBy(-15.0F, 0.0F, 0.06F),
                            GdxHelper.moveBy(10.0F, 0.0F, 0.03F), GdxHelper.delay(0.35F),
                            GdxHelper.moveBy(exitX, 0.0F, 0.3F, slideOut)));
                    SoundManager.playSound(34);
                }
                return;
            } else {
                if (board.isStable()) {
                    if (remaining < 0) {
                        playWinAnimation();
                        return;
                    } else  {
                        if(!board.moveFinder.hasAvailableMove(true)) {
                            playLoseAnimation();
                            return;
                        }
                    }
                }
            }
        }

        setHudVisible( ((float)GameContext.statsTracker.session.getPoints() / GemUtil.computeScore(GameContext.statsTracker.session.level)) <= 0.15F);
    }

    @Override
    public void onSwapStarted(Gem sourceGem, Gem targetGem, boolean reverse){};

    @Override
    public void onShow(){
        super.onShow();
        tutorialLayer.setVisible(false);
    }

    @Override
    public void initLevelRules(){};
}
