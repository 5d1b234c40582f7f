/*
 * Reacts to connectivity changes by storing the new availability flag on the launcher. When the
 * network comes up, it asks for the banner and interstitial ads to load again and then reconnects
 * billing. The reconnect passes a new ConnectTask, wrapped in a g, to the startConnection call.
 */
package app.game;

import c.g.connectivity.ConnectivityListener;
import com.zentafen.three.game.AndroidLauncher;

public final class ConnectionListener implements ConnectivityListener {

    public final AndroidLauncher launcher;

    public ConnectionListener(AndroidLauncher androidLauncher) {
        this.launcher = androidLauncher;
    }

    @Override
    public final void onConnectivityChanged(boolean mobileAvailable) {
        AndroidLauncher androidLauncher = this.launcher;
        androidLauncher.networkAvailable = mobileAvailable;
        if (androidLauncher.networkAvailable) {
            androidLauncher.loadBanner(false);
            androidLauncher.loadInterstitial(false);
            c.g.o.h billing = androidLauncher.billing;
            // The instanceof test guards the cast below. A billing object of any other type skips
            // the reconnect, but the ads are still requested.
            if (billing != null && (billing instanceof c.g.o.a)) {
                c.g.o.b billingHelper = ((c.g.o.a) billing).a_5;
                ConnectTask runnable = new ConnectTask(androidLauncher);
                billingHelper.a.startConnection(new c.g.o.g(billingHelper, runnable));
            }
        }
    }
}
