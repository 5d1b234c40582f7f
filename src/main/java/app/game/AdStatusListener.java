/*
 * Reacts to banner ad events by writing an outcome code into the launcher's shared adState field:
 * 1 after a successful load and 2 after a failed one. Impressions and clicks are ignored.
 */
package app.game;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.zentafen.three.game.AndroidLauncher;

public class AdStatusListener extends AdListener {

    public final AndroidLauncher launcher;

    public AdStatusListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdLoaded() {
        launcher.adState = 1;
        // bannerView may be null, so it is read once into a local and checked before it is raised
        // above its sibling views.
        final ViewGroup bannerView = launcher.bannerView;
        if (bannerView != null) {
            bannerView.bringToFront();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Ad failed to load
        launcher.adState = 2;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
    }
}
