/*
 * Builds the level-failed popup: it logs a failure analytics event with the score, plus the goal
 * type and value in arcade mode. It then shows a star rating and a replay button. When the
 * experiment config is ready with variant 2, it may add a rewarded-ad button chosen from the
 * rewarded fail count and the screen's continue count. Closing animates out and switches to the
 * level select or main menu screen.
 */
package app.ui.popup;

import app.game.GameContext;
import app.game.hud.panel.ActionButton;
import app.level.loader.LevelLoader;
import app.match.board.ModeType;
import app.ui.popup.component.StarRating;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zentafen.three.game.screens.GamePlayScreen;
import com.zentafen.three.game.screens.LevelSelectScreen;
import com.zentafen.three.game.screens.NewMenuScreen;
import game.state.GameStateHolder;
import platform.shared.ExperimentConfig;

import java.util.HashMap;

public class LevelFailedPopup extends TitledPopup {

    /**
     * TitledPopup passes false to the base constructor, so content is built here, after the title
     * fields are set.
     */
    public LevelFailedPopup() {
        super("small_popup", "Level Failed");
        buildContent(content);
    }

    @Override
    public void buildContent(Group content) {
        super.buildContent(content);

        int score = GameStateHolder.score;

        HashMap<String, String> params = new HashMap<>();
        params.put("Score", score+"");
        String event = "Level_Fail";
        if(GameContext.gameSession.currentMode == ModeType.Arcade){
            params.put("LevelType", ""+LevelLoader.instance.goalType.name());
            params.put("StartLimit", ""+LevelLoader.instance.goalValue);
        }

        GameContext.instance.trackFirebaseEvent(event, params);

        Actor stars = new StarRating();
        stars.setPosition(content.getWidth() / 2, 190);
        stars.setScale(0.8f);
        content.addActor(stars);

        Actor retry = new ActionButton("popups", "replay_btn", new ReplayFailedLevelAction(this));

        // A rewarded fail count of zero, or an inactive experiment, leaves only the centered
        // replay button.
        if(!(GameContext.currentState().getRewardedFailCount()==0) && ExperimentConfig.ready && ExperimentConfig.variant==2) {

            // Branch order decides overlaps: count 1 always gets the replay ad, and count 3 with
            // continueCount 0 matches the add-moves branch before the diamond branch. Count 4 with
            // continueCount 1 gets the diamond offer, and count 4 with continueCount 2 gets the
            // replay ad.
            if(GameContext.currentState().getRewardedFailCount()==1 || (GameContext.currentState().getRewardedFailCount()>=4 && GamePlayScreen.instance.continueCount==2)) { //Replay with ads
                Actor replayAd = new ActionButton("popups", "replay_ad", new ReplayAdAction(this));
                // With two buttons, retry's right edge sits 22 units left of center and the ad
                // button starts 10 units left of center, leaving a 12 unit gap.
                retry.setPosition(content.getWidth() / 2 - retry.getWidth() - 22, 30);
                replayAd.setPosition(content.getWidth() / 2 - 10, 30);
                content.addActor(replayAd);
            }
            else if(GameContext.currentState().getRewardedFailCount()>=2 && GamePlayScreen.instance.continueCount==0){ //If add more moves
                Actor addMoves = new ActionButton("popups", "add_5_moves", new AddMovesAdAction(this));
                retry.setPosition(content.getWidth() / 2 - retry.getWidth() - 22, 30);
                addMoves.setPosition(content.getWidth() / 2 - 10, 30);
                content.addActor(addMoves);
            }
            else if(GameContext.currentState().getRewardedFailCount()>=3 && GamePlayScreen.instance.continueCount==1){ //If add a diamond and more moves
                Actor addMoves = new ActionButton("popups", "add_diamond_and_3_moves", new DiamondAndMovesAdAction(this));
                retry.setPosition(content.getWidth() / 2 - retry.getWidth() - 22, 30);
                addMoves.setPosition(content.getWidth() / 2 - 10, 30);
                content.addActor(addMoves);
            }
            else{ //If none of the above then display only replay button
                retry.setPosition(content.getWidth() / 2 - retry.getWidth() / 2, 30);
            }

        } else {
            retry.setPosition(content.getWidth() / 2 - retry.getWidth() / 2, 30);
        }

        content.addActor(retry);

    }

    @Override
    public void close() {
        animateOut();
        // Arcade mode returns to level select and may show an interstitial, and any other mode
        // goes to the main menu; animateOut runs first so the popup fades while the screen
        // changes.
        if (GameContext.instance.getGameState().isArcadeMode()) {
            GameContext.instance.showScreen(LevelSelectScreen.class);
            GameContext.instance.adWatchTimer.maybeShowInterstitial();
        } else {
            GameContext.instance.showScreen(NewMenuScreen.class);
        }
    }
}
