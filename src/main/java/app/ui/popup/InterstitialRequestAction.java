package app.ui.popup;

import app.game.GameContext;

public final class InterstitialRequestAction
implements Runnable {
    public final LevelCompletePopup host;
    public final int slot;
    public final int index;

    @Override
    public final void run() {
        LevelCompletePopup levelCompletePopup = this.host;
        int index = this.index;
        int slot = this.slot;
        PopupManager.getInstance().dismiss(levelCompletePopup);
        // The rate prompt comes first only when requests are enabled and on every fifth slot
        int showRatePrompt = GameContext.instance.getGameState().prefs.getBoolean("request.enabled", true) && slot % 5 == 0 ? 1 : 0;
        DelayedLevelAction delayedLevelAction = new DelayedLevelAction(levelCompletePopup, index);
        CallbackAction callbackAction = new CallbackAction(levelCompletePopup, index);
        if (showRatePrompt != 0) {
            delayedLevelAction.run();
        } else {
            callbackAction.run();
        }
    }

    public InterstitialRequestAction(LevelCompletePopup levelCompletePopup, int slot, int index) {
        this.host = levelCompletePopup;
        this.slot = slot;
        this.index = index;
    }
}
