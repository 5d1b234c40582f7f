/*
 * A TimerTask whose every run dispatches the "watch.ad.load" action through GameContext, on the
 * Timer's own thread.
 */
package app.ads;

import app.game.GameContext;

import java.util.TimerTask;

public final class AdWatchTask extends TimerTask {

    @Override
    public void run() {
        GameContext.dispatchAction("watch.ad.load");
    }
}
