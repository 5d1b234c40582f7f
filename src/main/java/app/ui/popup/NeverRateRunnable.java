package app.ui.popup;

import app.game.GameContext;

public final class NeverRateRunnable implements Runnable {

    public final RateUsPopup rateUsPopup;

    public NeverRateRunnable(RateUsPopup rateUsPopup) {
        this.rateUsPopup = rateUsPopup;
    }

    @Override
    public final void run() {
        RateUsPopup popup = this.rateUsPopup;
        PopupManager.getInstance().dismiss(popup);

        c.c.a.p.a.q prefsHolder = (c.c.a.p.a.q) GameContext.instance.getGameState().prefsHolder;
        prefsHolder.b();
        prefsHolder.b.putBoolean("request.enabled", false);

        popup.onDone.run();
    }

}
