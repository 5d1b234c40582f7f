/*
 * Shared stateless action that opens the game's store listing by passing its address to
 * Gdx.net.openURI.
 */
package app.game.action;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

public final class OpenStorePageRunnable implements Runnable {
    public static final OpenStorePageRunnable INSTANCE = new OpenStorePageRunnable();

    @Override
    public final void run() {
        Net net = Gdx.net;
        String url = "https://play.google.com/store/apps/details?id=" + "com.example.puzzlegame";
        net.openURI(url);
    }
}
