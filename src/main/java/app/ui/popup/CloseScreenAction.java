package app.ui.popup;

public final class CloseScreenAction
implements Runnable {
    public final PausePopup popup;

    @Override
    public final void run() {
        PausePopup pausePopup = this.popup;
        PopupManager.getInstance().dismiss(pausePopup);
    }

    public CloseScreenAction(PausePopup pausePopup) {
        this.popup = pausePopup;
    }
}
