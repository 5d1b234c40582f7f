package app.game;

import app.services.RewardedVideo;

public final class LoadInterstitialTask implements Runnable {

    public static final LoadInterstitialTask instance = new LoadInterstitialTask();

    @Override
    public final void run() {
        RewardedVideo.Listener callback = RewardedVideo.pending;
        if (callback != null) {
            callback.onRewarded();
            RewardedVideo.pending = null;
        }
    }

}
