/*
 * Single shared runnable that asks libGDX's network module to open the studio's web page in the
 * platform's browser.
 */
package app.ui.popup;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.Net;

public final class OpenWebsiteRunnable
implements Runnable {
    public static final OpenWebsiteRunnable INSTANCE = new OpenWebsiteRunnable();

    @Override
    public final void run() {
        Net net = Gdx.net;
        net.openURI("https://studio.example/");
    }
}
