/*
 * Runnable that, when run, asks the PopupManager singleton to dismiss the given reward popup.
 */
package game.screen.store;

import app.ui.popup.PopupManager;

public final class ShowStoreTask implements Runnable {
    public final Reward reward;

    @Override
    public final void run() {
        PopupManager.getInstance().dismiss(this.reward);
    }

    public ShowStoreTask(Reward reward) {
        this.reward = reward;
    }
}
