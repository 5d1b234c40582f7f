/*
 * Runnable that shows the launcher's interstitial ad only when an ad exists, the current game
 * state is not ads-free, and the ad reports that it is loaded.
 */
package app.game;

import com.zentafen.three.game.AndroidLauncher;

public final class InterstitialShowTask implements Runnable {

    public final AndroidLauncher launcher;

    public InterstitialShowTask(AndroidLauncher launcher) {

        this.launcher = launcher;
    }

    @Override
    public final void run() {
        AndroidLauncher launcher = this.launcher;
        // The null test comes first, so isLoaded is never called on a missing ad.
        if (launcher.interstitialAd != null && !GameContext.currentState().adsFree && launcher.interstitialAd.isLoaded()) {
            launcher.interstitialAd.show();
        }
    }

}
