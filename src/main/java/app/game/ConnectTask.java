/*
 * Runnable that reads field a_5 from the launcher's billing object and passes it a new f_2 built
 * around that same object. The billing object must be a c.g.o.a, or the cast throws.
 */
package app.game;

import com.zentafen.three.game.AndroidLauncher;

public final class ConnectTask implements Runnable {

    public final AndroidLauncher launcher;

    public ConnectTask(AndroidLauncher androidLauncher) {

        this.launcher = androidLauncher;
    }

    @Override
    public final void run() {
        c.g.o.b billingHelper = ((c.g.o.a) this.launcher.billing).a_5;
        billingHelper.a(new c.g.o.f_2(billingHelper));
    }
}
