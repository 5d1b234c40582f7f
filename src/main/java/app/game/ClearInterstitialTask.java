package app.game;

import app.services.RewardedVideo;

public final class ClearInterstitialTask implements Runnable {

    public static final ClearInterstitialTask instance = new ClearInterstitialTask();

    @Override
    public final void run() {
        RewardedVideo.Listener callback = RewardedVideo.pending;
        if (callback != null) {
            callback.onClosed();
            RewardedVideo.pending = null;
        }
    }

}
