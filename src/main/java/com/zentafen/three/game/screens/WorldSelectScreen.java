/*
 * Opens the worlds popup once the parent select screen's show logic has run.
 */
package com.zentafen.three.game.screens;

import app.ui.popup.PopupManager;
import app.ui.popup.WorldsPopup;

public class WorldSelectScreen extends SelectScreen {
    @Override
    public void onShow() {
        super.onShow();
        PopupManager.getInstance().show(new WorldsPopup());
    }
}
