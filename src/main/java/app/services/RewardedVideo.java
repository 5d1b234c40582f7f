/*
 * Starts a rewarded video: show stores the listener in a static field, replacing any earlier one,
 * then dispatches the "watch.ad" action.
 */
package app.services;

import app.game.GameContext;

public class RewardedVideo {

    public static int status;
    public static Listener pending;

    public static void show(Listener listener) {
        pending = listener;
        GameContext.dispatchAction("watch.ad");
    }

    public interface Listener {
        void onRewarded();

        void onClosed();
    }
}
