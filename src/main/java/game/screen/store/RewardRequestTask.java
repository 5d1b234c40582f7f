/*
 * Runnable that logs a Reward_Request event with the reward's item name, then shows a rewarded
 * video whose RewardAchievedCallback holds that reward.
 */
package game.screen.store;

import app.game.GameContext;
import app.services.RewardedVideo;

import java.util.HashMap;

public final class RewardRequestTask implements Runnable {
    public final Reward reward;

    @Override
    public final void run() {
        HashMap<String, String> logParameters = new HashMap<String, String>();
        logParameters.put("reward", this.reward.getItemName());
        // Logged before the video starts, so a request is recorded even if no reward follows.
        GameContext.instance.trackFirebaseEvent("Reward_Request", logParameters);
        RewardedVideo.show(new RewardAchievedCallback(this.reward));
    }

    public RewardRequestTask(Reward reward) {
        this.reward = reward;
    }
}
