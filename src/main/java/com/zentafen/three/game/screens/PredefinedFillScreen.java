/*
 * Abstract base screen that builds a BoardStage when created, sends back and escape key presses to
 * the subclass's onBackPressed, advances sound cooldowns on every update, and tears down on hide
 * by clearing all popups and then disposing the stage. create must run before update,
 * resizeViewport or onHide, because those use the stage it assigns.
 */
package com.zentafen.three.game.screens;

import app.assets.SoundManager;
import app.screen.BaseScreen;
import app.ui.popup.PopupManager;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import game.board.BoardStage;

public abstract class PredefinedFillScreen extends BaseScreen {

    @Override
    public abstract void onBackPressed();

    @Override
    public void update(float delta) {
        super.update(delta);
        SoundManager.updateCooldowns(delta);
    }

    @Override
    public void resizeViewport(int width, int height) {
        // Passing false leaves the camera where it is instead of recentring it on resize.
        stage.getViewport().update(width, height, false);
    }

    @Override
    public void onHide() {
        PopupManager.getInstance().clearAll();
        disposeStage();
    }

    @Override
    public BaseScreen create(Batch batch) {
        stage = new BoardStage(batch);
        // On the root actor, key events delivered to the stage reach this listener.
        stage.getRoot().addListener(new BackKeyListener());
        return this;
    }

    public class BackKeyListener extends InputListener {
        @Override
        public boolean keyDown(InputEvent event, int keycode) {
            // Android back key or escape
            if (keycode == 4 || keycode==131) {
                onBackPressed();
                // Returning true marks the key event as handled; other keys return false.
                return true;
            } else {
                return false;
            }
        }
    }
}
