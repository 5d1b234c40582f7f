package app.game.action;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import com.badlogic.gdx.scenes.scene2d.Actor;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import app.game.Dimensions;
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
        if (screen.phase == 0) {
            screen.phase = 3;
            BoardOverlay so = screen.sceneTransition;
            int level = screen.acquireLevelId();
            LevelCompleteListener cb = new LevelCompleteListener(screen);
            so.stage.addActor(so.levelComplete);
            LevelCompleteBanner b = so.levelComplete;
            b.clearActions();
            b.addAction(delay(1.8f, Actions.run(new HideBannerRunnable(b, cb, level))));
            float gx = ((BoardStage) GamePlayScreen.instance.stage).getBoardX();
            float gy = GameBoard.instance.getY();
            float cs = Dimensions.cellSize;
            float ty = gy + 240.0f - b.totalHeight / 2f;
            float sx = 240.0f - b.totalWidth / 2f;
            float tx = sx + b.levelLabel.getWidth() + -10.0f;
            b.levelLabel.clearActions();
            Actor ne = b.levelLabel;
            ne.setPosition(-ne.getWidth() - gx, ty);
            // Slide in from the left, wobble, pause, then slide out to the left.
            ne.addAction(sequence(
                    moveBy(sx - ne.getX(), 0.0f, 0.50f, Interpolation.pow3Out),
                    moveBy(-20.0f, 0.0f, 0.06f),
                    moveBy(15.0f, 0.0f, 0.06f),
                    moveBy(-10.0f, 0.0f, 0.03f),
                    delay(0.35f),
                    moveBy(-480.0f - gx, 0.0f, 0.30f, Interpolation.pow3In)
            ));
            b.completeLabel.clearActions();
            b.completeLabel.setPosition(gx + 480.0f, ty);

            b.completeLabel.addAction(sequence(
                    moveBy(tx - b.completeLabel.getX(), 0.0f, 0.50f, Interpolation.pow3Out),
                    moveBy(20.0f, 0.0f, 0.06f),
                    moveBy(-15.0f, 0.0f, 0.06f),
                    moveBy(10.0f, 0.0f, 0.03f),
                    delay(0.35f),
                    moveBy(-480.0f - gx, 0.0f, 0.30f, Interpolation.pow3In)));
            SoundManager.playSound(35);
            Map<String, String> s = new HashMap<>();
            s.put("LeftTime", GameStateHolder.speedScale+"");
            s.put("LeftMoves", GameStateHolder.movesLeft+"");
            s.put("Score", GameStateHolder.lives+"");
            s.put("LevelType", LevelLoader.instance.goalType.name()+"");
            s.put("StartLimit", LevelLoader.instance.goalValue+"");
            GameContext.instance.trackFirebaseEvent("Level_Complete", s);
        }
    }
}
