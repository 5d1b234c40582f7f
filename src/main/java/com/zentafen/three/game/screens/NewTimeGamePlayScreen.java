/*
 * Concrete time-mode screen that supplies the popups and background: a failed level increments the
 * ad-watch counter before the failure popup, pause shows the pause popup, and the background comes
 * from in_game_bg.jpg.
 */
package com.zentafen.three.game.screens;

import app.game.GameContext;
import app.ui.popup.LevelFailedPopup;
import app.ui.popup.PausePopup;
import app.ui.popup.PopupManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class NewTimeGamePlayScreen extends TimeGamePlayScreen {
    @Override
    public void showLevelFailed() {
        GameContext.instance.adWatchTimer.incrementCounter();
        PopupManager.getInstance().show(new LevelFailedPopup());
    }

    @Override
    public void showPausePopup(){
        PopupManager.getInstance().show(new PausePopup());
    }

    @Override
    public TextureRegion createBackground() {
        return new TextureRegion(GameContext.getAssetTexture("in_game_bg.jpg"));
    }
}
