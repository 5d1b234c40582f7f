/*
 * Action handler that shows the text entry of its params as a long toast, using the rewarded ad
 * manager's launcher as context.
 */
package app.game;

import android.widget.Toast;

import java.util.Map;

public final class ToastHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager rewardedAdManager;

    public ToastHandler(RewardedAdManager rewardedAdManager) {

        this.rewardedAdManager = rewardedAdManager;
    }

    @Override
    public final void handle(Map params) {
        // The text entry must be a CharSequence, or the cast throws.
        Toast.makeText(this.rewardedAdManager.launcher, (CharSequence) params.get("text"), Toast.LENGTH_LONG).show();
    }
}
