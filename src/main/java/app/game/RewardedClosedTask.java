/*
 * Tells the pending rewarded-video listener, on the libGDX render thread, that the ad closed, then
 * clears the listener so it is not called again.
 */
package app.game;

import app.services.RewardedVideo;

public final class RewardedClosedTask implements Runnable {

    public static final RewardedClosedTask instance = new RewardedClosedTask();

    @Override
    public final void run() {
        RewardedVideo.Listener callback = RewardedVideo.pending;
        if (callback != null) {
            callback.onClosed();
            RewardedVideo.pending = null;
        }
    }

}
