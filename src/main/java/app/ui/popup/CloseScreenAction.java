package app.ui.popup;

public final class CloseScreenAction
implements Runnable {
    public final PausePopup screen;

    @Override
    public final void run() {
        PausePopup pausePopup = this.screen;
        PopupManager.getInstance().dismiss(pausePopup);
    }

    public CloseScreenAction(PausePopup pausePopup) {
        this.screen = pausePopup;
    }
}
