package app.game;

import android.content.Intent;
import android.net.Uri;

import java.util.Map;

public final class RateAppHandler implements RewardedAdManager.ActionHandler {

    public final RewardedAdManager adsHelper;

    public RateAppHandler(RewardedAdManager adsHelper) {
        this.adsHelper = adsHelper;
    }

    @Override
    public void handle(Map<String, String> data) {
        // The package name is read from the running launcher, so the listing matches the installed
        // app.
        adsHelper.launcher.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + adsHelper.launcher.getPackageName())));
    }
}
