package app.game.action;

import app.game.Dimensions;
import common.util.GdxHelper;

public final class OpenStorePageRunnable implements Runnable {
    public static final OpenStorePageRunnable INSTANCE = new OpenStorePageRunnable();

    @Override
    public final void run() {
        c.c.a.j net = GdxHelper.net;
        float cs = Dimensions.cellSize;
        String url = "https://play.google.com/store/apps/details?id=" + "com.example.puzzlegame";
        ((c.c.a.p.a.p) net).a(url);
    }
}
