/*
 * Builds the level-complete dialog and reports the win as an analytics event carrying the score,
 * highscore, star count and level goal data. It then lays out a star rating, a score row, a
 * highscore row and replay and next buttons. Each earned star gets its own action sequence that
 * fades it in, spawns sparks and plays a sound. The last star's reveal clears the rating's
 * animating flag. While that flag is set, animateOut and close put themselves off by 0.1 s and
 * snap the stars to their final state. startLevel moves the shared game state to another global
 * level, reloads it and restarts play.
 */
package app.ui.popup;

import app.game.GameContext;
import app.game.GameSettings;
import app.effects.textures.EffectTextures;
import app.effects.actions.SpawnParticlesAction;
import app.game.hud.panel.ActionButton;
import app.level.loader.LevelLoader;
import game.state.GameStateHolder;
import app.game.boot.GameHelper;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import app.ui.popup.component.HighscoreRow;
import app.ui.popup.component.StarSoundAction;
import app.ui.popup.component.ScoreRow;
import app.ui.popup.component.StarRating;
import app.ui.popup.component.StarRevealRunnable;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;
import com.zentafen.three.game.screens.GamePlayScreen;
import com.zentafen.three.game.screens.LevelSelectScreen;
import com.zentafen.three.game.screens.NewMenuScreen;

import java.util.HashMap;

public class LevelCompletePopup extends TitledPopup {
    public StarRating stars;

    public LevelCompletePopup() {
        super("big_popup", "Level Complete");
        buildContent(content);
    }

    @Override
    public void buildContent(Group content) {
        super.buildContent(content);

        String worldName = GameContext.currentState().currentWorld.name;
        final int level = GameContext.currentState().globalLevelNumber;
        final int totalLevels = GameContext.instance.gameInfo.getTotalLevels();
        // The next global level is clamped to 1..totalLevels+1; with 50 levels, finishing level 50
        // gives 51, which later keeps the next button off the popup.
        final int nextLevel = MathUtils.clamp(level + 1, 1, totalLevels + 1);
        int score = GameStateHolder.score;
        int earnedStars = GameHelper.getStarCount(score);
        int currentLevel = GameContext.currentState().currentLevel;
        // Best score for this world and in-world level, the same lookup HighscoreRow shows below.
        int highscore = GameContext.currentState().getLevelScore(worldName, currentLevel);
        HashMap<String, String> info = new HashMap<>();
        // The event map holds strings only, so each number is joined onto an empty string.
        info.put("Score", "" + score);
        info.put("Highscore", "" + highscore);
        info.put("StarCount", "" + earnedStars);
        info.put("LevelType", "" + LevelLoader.instance.goalType.name());
        info.put("StartLimit", "" + LevelLoader.instance.goalValue);
        GameContext.instance.trackFirebaseEvent("Level_Win", info);
        // Create the star rating display at the top
        stars = new StarRating();
        stars.setPosition(content.getWidth() / 2, 350);
        content.addActor(stars);

        // Reveal the earned stars one after another
        int starCount = GameHelper.getStarCount(GameStateHolder.score);
        // starImages and starGroups hold three entries, so this index stays in range only for star
        // counts up to 3.
        for (int i = 0; i < starCount; i++) {
            // Stars start 0.2 s apart: i = 0, 1, 2 begin at 0.2, 0.4 and 0.6 s.
            float delay = i * 0.2f + 0.2f;
            // Raised before any reveal runs; animateOut and close read it to decide whether to
            // wait.
            stars.animating = true;
            stars.starImages[i] = new Group();
            stars.starGroups[i].addActor(stars.starImages[i]);
            Actor star = new Image(GameContext.getAtlasRegion("popups", "full_star"));
            star.setScale(0.6667f);
            star.setPosition(-star.getWidth() / 2 - 1, -star.getHeight() / 2 - 1);
            star.setOrigin(Align.center);
            // The effect layer is added before the star, so the sparks draw behind it.
            Group effectLayer = new Group();
            stars.starImages[i].addActor(effectLayer);
            stars.starImages[i].addActor(star);
            // The star starts at ten times its final 0.6667 scale and fully transparent, then
            // fades in while shrinking to size over 0.3 s.
            star.setScale(6.667f);
            star.setColor(1, 1, 1, 0);
            DelayAction wait = Actions.delay(delay);
            ParallelAction appear = Actions.parallel(Actions.fadeIn(0.3f), Actions.scaleTo(0.6667f, 0.6667f, 0.3f));
            Array particles = EffectTextures.sparkFrames;
            int particleCount = MathUtils.random(20, 25);
            // After the delay and pop-in, sparks and sound fire together, and only then does the
            // reveal callback run, so the flag drops after the last star's effects.
            star.addAction(Actions.sequence(wait, appear,
                    Actions.parallel(new SpawnParticlesAction(0, 0, particles, particleCount, effectLayer), new StarSoundAction(stars, i)),
                    Actions.run(new StarRevealRunnable(stars, i))));
        }

        // Create the score display
        ScoreRow scoreRow = new ScoreRow();
        scoreRow.setPosition(content.getWidth() / 2 - scoreRow.getWidth() / 2, 200);
        content.addActor(scoreRow);

        HighscoreRow highscoreRow = new HighscoreRow();
        highscoreRow.setPosition(content.getWidth() / 2 - highscoreRow.getWidth() / 2, 150);
        content.addActor(highscoreRow);


        // Replay sits 90 px left of centre and next sits 90 px right of it, both 50 px up.
        ActionButton replay = new ActionButton("popups", "replay_btn", new ReplayCompletedLevelAction(this));
        replay.setPosition(content.getWidth() / 2 - replay.getWidth() / 2 - 90, 50);
        content.addActor(replay);

        ActionButton next = new ActionButton("popups", "next_btn", new NextLevelAction(this, level, nextLevel));
        next.setPosition(content.getWidth() / 2 - next.getWidth() / 2 + 90, 50);
        // The next button is built either way but added only when nextLevel is a real level.
        if (nextLevel <= totalLevels)
            content.addActor(next);


    }

    @Override
    public void animateOut() {
        // If the reveal is still running, the outro is retried after 0.1 s; rebuildStars meanwhile
        // clears the flag and shows the final stars.
        if (stars.animating) {
            // Wait until star animation is finished
            addAction(Actions.sequence(Actions.delay(0.1f), Actions.run(new Runnable() {
                public void run() {
                    // Calls the parent's outro directly, so this override's flag check is not
                    // repeated.
                    LevelCompletePopup.super.animateOut();
                }
            })));
            stars.rebuildStars();
        } else
            super.animateOut();
    }

    @Override
    public void close() {
        // Same deferral as animateOut, but the delayed step is LevelSelectOrMenuAction rather than
        // the outro.
        if (stars.animating) {
            // Wait until star animation is finished
            addAction(Actions.sequence(Actions.delay(0.1f), Actions.run(new LevelSelectOrMenuAction(this))));
            stars.rebuildStars();
        } else {
            animateOut();
            // Arcade mode returns to level select and may show an interstitial ad; any other mode
            // goes to the main menu without one.
            if (GameContext.instance.getGameState().isArcadeMode()) {
                GameContext.instance.showScreen(LevelSelectScreen.class);
                GameContext.instance.adWatchTimer.maybeShowInterstitial();
            } else {
                GameContext.instance.showScreen(NewMenuScreen.class);
            }
        }
    }


    public final void startLevel(int level) {
        // The popup is dismissed first; the world and in-world level are then derived from the
        // global number before the level is loaded and restarted.
        PopupManager.getInstance().dismiss(this);
        GameContext.instance.getGameState().currentWorld = GameSettings.worldForLevel(level);
        GameContext.instance.getGameState().setCurrentLevel(GameSettings.levelInWorld(level));
        LevelLoader.loadLevel(GameContext.instance.getGameState().currentWorld.name, GameSettings.levelInWorld(level));
        GamePlayScreen.instance.restartLevel();
        GameContext.instance.adWatchTimer.maybeShowInterstitial();

    }
}
