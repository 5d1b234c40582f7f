package app.game;

public final class LoadInterstitialTask implements Runnable {

    public static final LoadInterstitialTask instance = new LoadInterstitialTask();

    @Override
    public final void run() {
        c.g.m.a callback = c.g.m.d;
        if (callback != null) {
            callback.a();
            c.g.m.d = null;
        }
    }

}
