/*
 * Flips the shared sound setting and swaps the settings row's icon to match. When sound is off it
 * shows the sound-on icon and enables sound; otherwise it shows the sound-off icon and disables
 * sound.
 */
package app.ui.popup;

import app.game.GameContext;
import app.ui.popup.component.SettingsButtonRow;

public final class SoundToggleRunnable
implements Runnable {
    public final SettingsButtonRow row;

    @Override
    public final void run() {
        if (!GameContext.currentState().isSoundEnabled()) {
            this.row.icon.image.setDrawable(GameContext.getSkinDrawable("popups", "sound_on_btn"));
            GameContext.currentState().setSoundEnabled(true);
        } else {
            this.row.icon.image.setDrawable(GameContext.getSkinDrawable("popups", "sound_off_btn"));
            GameContext.currentState().setSoundEnabled(false);
        }
    }
    public SoundToggleRunnable(SettingsButtonRow settingsButtonRow) {
        this.row = settingsButtonRow;
    }
}
