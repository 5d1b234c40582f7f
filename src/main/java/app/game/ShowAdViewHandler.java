/*
 * Action handler that shows the launcher's ad view by posting a LauncherUiTask with true to the UI
 * thread.
 */
package app.game;

import com.zentafen.three.game.AndroidLauncher;

import java.util.Map;

public final class ShowAdViewHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public ShowAdViewHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        AndroidLauncher launcher = adsHelper.launcher;
        // runOnUiThread runs the task at once when called on the UI thread and otherwise queues
        // it.
        launcher.runOnUiThread(new LauncherUiTask(launcher, true));
    }
}
