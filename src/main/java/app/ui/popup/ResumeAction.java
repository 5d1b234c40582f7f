/*
 * Resumes play by dismissing the pause popup through the popup manager; nothing else changes.
 */
package app.ui.popup;

public final class ResumeAction
implements Runnable {
    public final PausePopup popup;

    @Override
    public final void run() {
        PopupManager.getInstance().dismiss(this.popup);
    }

    public ResumeAction(PausePopup pausePopup) {
        this.popup = pausePopup;
    }
}
