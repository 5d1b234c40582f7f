/*
 * Base for the time mode, which the constructor sets on the shared game session. initLevelState
 * resets the session's TimeSession on a restart or after it has finished. Each frame,
 * updateLevelTimer drains round points while the player is idle. Reaching the round's score target
 * plays a level panel animation once, and a HidePanelRunnable hands control to a
 * TimeModeEndListener after 1.5 s. Otherwise, with no moves left, the round ends as out of time or
 * as having no matches. The tutorial, swap-start and level-rule hooks are empty.
 */
package com.zentafen.three.game.screens;

import app.assets.SoundManager;
import app.game.GameContext;
import app.game.action.TimeModeEndListener;
import app.match.board.ModeType;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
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
        GameContext.gameSession.setMode(ModeType.Time);
    }

    @Override
    public void initLevelState(boolean isRestart) {
        // Only a restart or a finished session resets round and score; otherwise progress carries
        // on.
        if( isRestart || GameContext.gameSession.timeState.finished) {
            GameSession.TimeSession session = GameContext.gameSession.timeState;
            session.round = 1;
            session.score = 0;
            session.roundPoints = 0;
            session.finished = false;
            session.resetRound();
            session.idleTime = 0;
        }
    }

    @Override
    public void updateTutorial(float delta) {

    }

    @Override
    public void updateLevelTimer(float delta) {
        GameSession.TimeSession session = GameContext.gameSession.timeState;
        if(!session.finished){
            if(isIdle()){
                // Points drain over time; whole multiples of 16 are taken off at once
                float drain = session.round * delta * 30 + session.pendingDrain;
                session.pendingDrain = drain;
                if(drain >16){
                    int roundOver16 = (int)drain & ~15;
                    session.roundPoints -= roundOver16;
                    session.pendingDrain = drain - roundOver16;
                }
                session.idleTime += delta;
            }
            float remaining = session.remaining();
            float levelScore = GemUtil.roundScore(session.round);

            // Setting phase to 2 starts the animation once, and the return on every frame where
            // the target is met skips the moves check and the warning.
            if (remaining >= levelScore) {
                if (phase == 0) {
                    phase = 2;
                    BoardOverlay overlay = this.boardOverlay;
                    int busyId = acquireBusyId();
                    TimeModeEndListener listener = new TimeModeEndListener(this);
                    overlay.stage.addActor(overlay.levelPanel);
                    LevelPanel levelPanel = overlay.levelPanel;
                    levelPanel.clearActions();
                    levelPanel.addAction(Actions.delay(1.5F, Actions.run(new HidePanelRunnable(levelPanel, listener, busyId))));
                    float boardX = ((BoardStage) GamePlayScreen.instance.stage).getBoardX();
                    float boardY = ((BoardStage) GamePlayScreen.instance.stage).getBoardY();
                    float leftWidth = levelPanel.levelImage.getWidth();
                    float rightWidth = levelPanel.upImage.getWidth();
                    levelPanel.levelImage.clearActions();
                    float startY = boardY + 450.0F;
                    levelPanel.levelImage.setPosition(-leftWidth - boardX, startY);
                    Action[] leftActions = new Action[6];
                    // offset centres both halves on x 240 with a 10-unit overlap. Example: widths
                    // 200 and 180 give offset 55, so the left half ends at 55 to 255 and the right
                    // half at 245 to 425.
                    float offset = 240.0F - (leftWidth + rightWidth - 10.0F) / 2.0F;
                    Interpolation slideIn = Interpolation.pow3Out;
                    // Both halves slide in, shake briefly, then slide out to the right
                    leftActions[0] = Actions.moveBy(leftWidth + offset + boardX, 0.0F, 0.5F, slideIn);
                    // The shake leaves the left half 15 further left, and the mirrored shake
                    // leaves the right half 15 further right. Both then slide out by exitX.
                    leftActions[1] = Actions.moveBy(-20.0F, 0.0F, 0.06F);
                    leftActions[2] = Actions.moveBy(15.0F, 0.0F, 0.06F);
                    leftActions[3] = Actions.moveBy(-10.0F, 0.0F, 0.03F);
                    leftActions[4] = Actions.delay(0.35F);
                    float exitX = boardX + 480.0F;
                    Interpolation slideOut = Interpolation.pow3In;
                    leftActions[5] = Actions.moveBy(exitX, 0.0F, 0.3F, slideOut);
                    levelPanel.levelImage.addAction(Actions.sequence(leftActions));
                    levelPanel.upImage.clearActions();
                    levelPanel.upImage.setPosition(exitX, startY);
                    levelPanel.upImage.addAction(Actions.sequence(Actions.moveBy(-(offset + rightWidth) - boardX, 0.0F, 0.5F, slideIn),
                            Actions.moveBy(20.0F, 0.0F, 0.06F), Actions.moveBy(-15.0F, 0.0F, 0.06F),
                            Actions.moveBy(10.0F, 0.0F, 0.03F), Actions.delay(0.35F),
                            Actions.moveBy(exitX, 0.0F, 0.3F, slideOut)));
                    SoundManager.playSound(34);
                }
                return;
            } else {
                // With no moves, a negative remaining ends the round as out of time. Otherwise the
                // board is rescanned, and if no match is found the no-more-matches result is
                // shown.
                if (board.hasNoMoves()) {
                    if (remaining < 0) {
                        showOutOfTime();
                        return;
                    } else  {
                        if(!board.matcher.scanBoard(true)) {
                            showNoMoreMatches();
                            return;
                        }
                    }
                }
            }
        }

        // The warning shows at 15% of the target or less. Example: target 1000 and remaining 150
        // give 0.15, so it is visible. This also runs once the session has finished.
        setWarningVisible( ((float)GameContext.gameSession.timeState.remaining() / GemUtil.roundScore(GameContext.gameSession.timeState.round)) <= 0.15F);
    }

    @Override
    public void onSwapStarted(Gem sourceGem, Gem targetGem, boolean reverse){};

    @Override
    public void onShow(){
        super.onShow();
        // Time mode shows no tutorial, so the layer built by the superclass is hidden.
        tutorialLayer.setVisible(false);
    }

    @Override
    public void initLevelRules(){};
}
