/*
 * Action handler that hides the launcher's ad view by posting a LauncherUiTask with false to the
 * UI thread. The data map is unused.
 */
package app.game;

import com.zentafen.three.game.AndroidLauncher;

import java.util.Map;

public final class HideAdViewHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public HideAdViewHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        AndroidLauncher launcher = adsHelper.launcher;
        // The same task class with true is what ShowAdViewHandler posts, so one task covers both
        // directions.
        launcher.runOnUiThread(new LauncherUiTask(launcher, false));
    }
}
