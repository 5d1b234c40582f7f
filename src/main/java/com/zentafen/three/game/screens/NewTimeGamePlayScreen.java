package com.zentafen.three.game.screens;

import app.game.GameContext;
import app.ui.popup.LevelFailedPopup;
import app.ui.popup.PausePopup;
import app.ui.popup.PopupManager;
import c.c.a.r.q.o;
import game.board.BoardStage;

public class NewTimeGamePlayScreen extends TimeGamePlayScreen {
    @Override
    public void onArcadeLevelEnd() {
        GameContext.instance.services.onGameOver();
        PopupManager.getInstance().show(new LevelFailedPopup());
    }

    @Override
    public void showGameOver(){
        PopupManager.getInstance().show(new PausePopup());
    }

    @Override
    public void onShow(){
        super.onShow();
        ((BoardStage) GamePlayScreen.current.stage).getBoardY();
    }

    @Override
    public o createBackground() {
        return new o(GameContext.getAssetTexture("in_game_bg.jpg"));
    }
}
