/*
 * Delivers a rewarded-video reward to the pending listener on the libGDX render thread, then
 * clears the listener so it runs once.
 */
package app.game;

import app.services.RewardedVideo;

public final class RewardGrantedTask implements Runnable {

    public static final RewardGrantedTask instance = new RewardGrantedTask();

    @Override
    public final void run() {
        RewardedVideo.Listener callback = RewardedVideo.pending;
        if (callback != null) {
            callback.onRewarded();
            RewardedVideo.pending = null;
        }
    }

}
