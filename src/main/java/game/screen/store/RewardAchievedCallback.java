/*
 * A rewarded-video listener that grants one unit of the reward's item. onRewarded adds one to the
 * matching counter in the game state, resets the shared ad cooldown to 600 seconds, and logs a
 * Reward_Achieved event with the item name. onClosed does nothing.
 */
package game.screen.store;

import app.game.GameContext;
import app.game.GameSettings;
import app.services.RewardedVideo;

import java.util.HashMap;

public class RewardAchievedCallback implements RewardedVideo.Listener {
    public final Reward reward;

    public RewardAchievedCallback(Reward reward) {
        this.reward = reward;
    }

    @Override
    public void onRewarded() {
        // A null item name skips everything, including the cooldown reset and the event. An
        // unrecognised name still resets the cooldown and logs the event, but changes no counter.
        if (this.reward.getItemName() != null) {
            GameContext context = GameContext.instance;
            GameSettings gameState = context.getGameState();
            if (this.reward.getItemName().equals("diamond"))
                gameState.setDiamondCount(gameState.getDiamondCount() + 1);
            else if (this.reward.getItemName().equals("hammer"))
                gameState.setHammerCount(gameState.getHammerCount() + 1);
            else if (this.reward.getItemName().equals("swapper"))
                gameState.setSwapperCount(gameState.getSwapperCount() + 1);
            else if (this.reward.getItemName().equals("redistribute"))
                gameState.setRedistributingCount(gameState.getRedistributingCount() + 1);

            // RewardTimerLabel reads this value to show the wait and to switch back to the
            // clickable button at zero.
            context.adWatchTimer.remainingSeconds = 600;

            HashMap<String, String> logParameters = new HashMap<String, String>();
            logParameters.put("name", reward.getItemName());
            GameContext.instance.trackFirebaseEvent("Reward_Achieved", logParameters);

        }
    }

    @Override
    public void onClosed() {

    }
}
