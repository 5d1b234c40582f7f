/*
 * A Runnable that shows or removes the launcher's ad layout; it must run on the Android UI thread,
 * since views may only be changed there.
 */
package app.game;

import android.view.View;

import com.zentafen.three.game.AndroidLauncher;

public final class LauncherUiTask implements Runnable {

    public final AndroidLauncher launcher;
    public final boolean visible;

    public LauncherUiTask(AndroidLauncher launcher, boolean visible) {
        this.launcher = launcher;
        this.visible = visible;
    }

    @Override
    public final void run() {
        // GONE rather than INVISIBLE, so the hidden layout takes no space.
        launcher.adLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
