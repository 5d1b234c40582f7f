package app.ui.popup;

public final class RateNowRunnable implements Runnable {

    public final RateUsPopup rateUsPopup;

    public RateNowRunnable(RateUsPopup rateUsPopup) {
        this.rateUsPopup = rateUsPopup;
    }

    @Override
    public final void run() {
        RateUsPopup popup = this.rateUsPopup;
        PopupManager.getInstance().dismiss(popup);
        c.c.a.j net = c.a.a.e.a.a.f;
        String url = "https://play.google.com/store/apps/details?id=com.example.puzzle";
        ((c.c.a.p.a.p) net).a(url);
        popup.onDone.run();
    }

}
