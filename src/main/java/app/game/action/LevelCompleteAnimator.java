/*
 * Plays the arcade level-complete banner: two labels slide in from opposite sides, wobble, pause
 * and slide off to the left, while a sound plays and a level-complete analytics event is sent. The
 * busy id taken here goes, with a LevelCompleteListener, to a HideBannerRunnable that fires 1.8
 * seconds later. That listener's accept then carries the win forward.
 */
package app.game.action;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import com.badlogic.gdx.scenes.scene2d.Actor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import app.game.GameContext;
import game.board.BoardStage;
import game.hud.anim.BoardOverlay;
import game.hud.anim.HideBannerRunnable;
import game.hud.anim.LevelCompleteBanner;
import app.ingame.hud.GameBoard;
import app.level.loader.LevelLoader;
import app.assets.SoundManager;
import game.state.GameStateHolder;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.zentafen.three.game.screens.ArcadeGamePlayScreen;
import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashMap;
import java.util.Map;

public final class LevelCompleteAnimator implements Runnable {
    public final ArcadeGamePlayScreen screen;

    public LevelCompleteAnimator(ArcadeGamePlayScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Any phase other than 0 means another overlay sequence is active, so the call does
        // nothing; switching to phase 3 at once makes repeat calls no-ops too.
        if (screen.phase == 0) {
            screen.phase = 3;
            BoardOverlay overlay = screen.boardOverlay;
            // The id stays busy until the hide step hands it to LevelCompleteListener, which
            // releases it.
            int level = screen.acquireBusyId();
            LevelCompleteListener listener = new LevelCompleteListener(screen);
            overlay.stage.addActor(overlay.levelComplete);
            LevelCompleteBanner banner = overlay.levelComplete;
            banner.clearActions();
            // Each label sequence lasts 0.5 + 0.06 + 0.06 + 0.03 + 0.35 + 0.3 = 1.3 s, so the
            // banner hides 0.5 s after both labels have left.
            banner.addAction(delay(1.8f, Actions.run(new HideBannerRunnable(banner, listener, level))));
            float boardX = ((BoardStage) GamePlayScreen.instance.stage).getBoardX();
            float boardY = GameBoard.instance.getY();
            // Centres the banner in a 480-unit square above boardY: with totalWidth 300 and
            // totalHeight 100, levelX is 90 and bannerY is boardY + 190.
            float bannerY = boardY + 240.0f - banner.totalHeight / 2f;
            float levelX = 240.0f - banner.totalWidth / 2f;
            // The complete label follows the level label, overlapping it by 10: a 160-wide level
            // label at levelX 90 puts completeX at 90 + 160 - 10 = 240.
            float completeX = levelX + banner.levelLabel.getWidth() + -10.0f;
            banner.levelLabel.clearActions();
            Actor levelLabel = banner.levelLabel;
            // Starts fully off the left edge, past the board offset; after landing at levelX its
            // wobble nets -20 + 15 - 10 = -15.
            levelLabel.setPosition(-levelLabel.getWidth() - boardX, bannerY);
            // Slide in from the left, wobble, pause, then slide out to the left.
            levelLabel.addAction(sequence(
                    moveBy(levelX - levelLabel.getX(), 0.0f, 0.50f, Interpolation.pow3Out),
                    moveBy(-20.0f, 0.0f, 0.06f),
                    moveBy(15.0f, 0.0f, 0.06f),
                    moveBy(-10.0f, 0.0f, 0.03f),
                    delay(0.35f),
                    moveBy(-480.0f - boardX, 0.0f, 0.30f, Interpolation.pow3In)
            ));
            banner.completeLabel.clearActions();
            // Starts just beyond the right edge and wobbles the opposite way, netting +20 - 15 +
            // 10 = +15, before leaving left like the other label.
            banner.completeLabel.setPosition(boardX + 480.0f, bannerY);

            banner.completeLabel.addAction(sequence(
                    moveBy(completeX - banner.completeLabel.getX(), 0.0f, 0.50f, Interpolation.pow3Out),
                    moveBy(20.0f, 0.0f, 0.06f),
                    moveBy(-15.0f, 0.0f, 0.06f),
                    moveBy(10.0f, 0.0f, 0.03f),
                    delay(0.35f),
                    moveBy(-480.0f - boardX, 0.0f, 0.30f, Interpolation.pow3In)));
            SoundManager.playSound(35);
            // Each value is turned into a string by concatenation, because the event takes a
            // string map.
            Map<String, String> params = new HashMap<>();
            params.put("LeftTime", GameStateHolder.timeLeft+"");
            params.put("LeftMoves", GameStateHolder.movesLeft+"");
            params.put("Score", GameStateHolder.score+"");
            params.put("LevelType", LevelLoader.instance.goalType.name()+"");
            params.put("StartLimit", LevelLoader.instance.goalValue+"");
            GameContext.instance.trackFirebaseEvent("Level_Complete", params);
        }
    }
}
