package app.ui.popup;

import c.g.m;

import com.zentafen.three.game.screens.GamePlayScreen;

import app.ingame.hud.GameBoard;

public class LevelExitListener
implements m.a {
    public final LevelFailedPopup menu;

    @Override
    public void b() {
    }

    @Override
    public void a() {
        LevelFailedPopup levelFailedPopup = this.menu;
        PopupManager.getInstance().dismiss(levelFailedPopup);
        GamePlayScreen.current.onMatchScored(3);
        GameBoard.instance.showHint();
    }

    public LevelExitListener(LevelFailedPopup levelFailedPopup) {
        this.menu = levelFailedPopup;
    }
}
