package app.game;

public final class ClearInterstitialTask implements Runnable {

    public static final ClearInterstitialTask instance = new ClearInterstitialTask();

    @Override
    public final void run() {
        c.g.m.a callback = c.g.m.d;
        if (callback != null) {
            callback.b();
            c.g.m.d = null;
        }
    }

}
