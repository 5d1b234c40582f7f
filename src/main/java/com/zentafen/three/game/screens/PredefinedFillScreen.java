package com.zentafen.three.game.screens;

import app.assets.SoundManager;
import app.screen.BaseScreen;
import app.ui.popup.PopupManager;
import c.c.a.r.q.b;
import c.c.a.u.a.f_2;
import c.c.a.u.a.g;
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
        stage.A().c(width, height, false);
    }

    @Override
    public void onHide() {
        PopupManager.getInstance().clearAll();
        disposeStage();
    }

    @Override
    public BaseScreen create(b batch) {
        stage = new BoardStage(batch);
        stage.c_4.addListener(new BackKeyListener());
        return this;
    }

    public class BackKeyListener extends g {
        @Override
        public boolean d(f_2 event, int keycode) {
            // Android back key or escape
            if (keycode == 4 || keycode==131) {
                onBackPressed();
                return true;
            } else {
                return false;
            }
        }
    }
}
