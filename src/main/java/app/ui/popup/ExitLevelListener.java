package app.ui.popup;

import c.g.m;

import com.zentafen.three.game.screens.GamePlayScreen;

public class ExitLevelListener
implements m.a {
    public final LevelFailedPopup menu;

    @Override
    public void b() {
    }

    @Override
    public void a() {
        LevelFailedPopup levelFailedPopup = this.menu;
        PopupManager.getInstance().dismiss(levelFailedPopup);
        GamePlayScreen.current.onMatchScored(5);
    }

    public ExitLevelListener(LevelFailedPopup levelFailedPopup) {
        this.menu = levelFailedPopup;
    }
}
