/*
 * After a level is won, closes the win popup and then does one of two things. It either shows the
 * rate prompt, whose callback starts nextLevel, or starts nextLevel directly. Both actions are
 * built, but only one runs.
 */
package app.ui.popup;

import app.game.GameContext;

public final class NextLevelAction
implements Runnable {
    public final LevelCompletePopup host;
    public final int level;
    public final int nextLevel;

    @Override
    public final void run() {
        LevelCompletePopup levelCompletePopup = this.host;
        int nextLevel = this.nextLevel;
        int level = this.level;
        // Dismissed before either branch, so the prompt or the new level replaces it.
        PopupManager.getInstance().dismiss(levelCompletePopup);
        // The rate prompt comes first only when requests are enabled and on every fifth level
        int showRatePrompt = GameContext.instance.getGameState().prefs.getBoolean("request.enabled", true) && level % 5 == 0 ? 1 : 0;
        ShowRatePromptAction ratePromptAction = new ShowRatePromptAction(levelCompletePopup, nextLevel);
        StartNextLevelAction startLevelAction = new StartNextLevelAction(levelCompletePopup, nextLevel);
        // For example, level 10 shows the prompt and level 11 starts at once; the preference
        // counts as enabled when it is unset.
        if (showRatePrompt != 0) {
            ratePromptAction.run();
        } else {
            startLevelAction.run();
        }
    }

    public NextLevelAction(LevelCompletePopup levelCompletePopup, int level, int nextLevel) {
        this.host = levelCompletePopup;
        this.level = level;
        this.nextLevel = nextLevel;
    }
}
