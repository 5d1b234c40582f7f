package app.ui.popup;

public final class CloseScreenAction
implements Runnable {
    public final PausePopup popup;

    @Override
    public final void run() {
        PopupManager.getInstance().dismiss(this.popup);
    }

    public CloseScreenAction(PausePopup pausePopup) {
        this.popup = pausePopup;
    }
}
