/*
 * Arcade screen that fills the base hooks with popups from PopupManager and loads the in-game
 * background texture. On both level failure and completion it increments the ad watch timer
 * counter. After every swap it deactivates the swap power-up button on the bottom panel. When the
 * swap flag is set, the case in which the base skips deferred actions, it spends one swapper.
 * Otherwise, in a moves-limited level at phase 0, it flashes a moves label when exactly five moves
 * remain.
 */
package com.zentafen.three.game.screens;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import app.game.GameContext;
import app.game.action.NoOpListener;
import app.level.loader.LevelLoader;
import app.ingame.hud.GameBoard;
import game.gem.actor.Gem;
import app.match.board.LimitType;
import game.state.GameStateHolder;
import game.hud.OverlayGroup;
import game.hud.anim.BoardOverlay;
import game.hud.anim.HideMovesRunnable;
import game.hud.anim.MovesLabel;
import app.match.core.game.hud.screen.gameplay.panel.powerup.TogglePowerupButton;
import app.game.layout.ClassicPanelLayout;
import app.ui.popup.LevelCompletePopup;
import app.ui.popup.LevelFailedPopup;
import app.ui.popup.PausePopup;
import app.ui.popup.PopupManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;

public class NewArcadeGamePlayScreen extends ArcadeGamePlayScreen {

    @Override
    public void showLevelFailed() {
        GameContext.instance.adWatchTimer.incrementCounter();
        PopupManager.getInstance().show(new LevelFailedPopup());
    }

    @Override
    public void showPausePopup() {
        PopupManager.getInstance().show(new PausePopup());
    }

    @Override
    public void finishLevel() {
        GameContext.instance.adWatchTimer.incrementCounter();
        PopupManager.getInstance().show(new LevelCompletePopup());
    }

    @Override
    public void onSwapCompleted(Gem piece1, Gem piece2, boolean z) {
        super.onSwapCompleted(piece1, piece2, z);
        // The cast requires the classic panel layout, which onShow uses in arcade mode; any other
        // layout throws ClassCastException.
        OverlayGroup bottomPanel = (OverlayGroup) ((ClassicPanelLayout) panelLayout).children.get("BOTTOM_PANEL");
        ((TogglePowerupButton) bottomPanel.children.get("SWAP")).deactivate();
        if (z) {
            GameContext.currentState().setSwapperCount(GameContext.currentState().getSwapperCount() - 1);
        } else if (LevelLoader.instance.goalType.limitType() == LimitType.Moves && GameStateHolder.movesLeft == 5 && phase == 0) {
            BoardOverlay overlay = this.boardOverlay;
            NoOpListener listener = NoOpListener.INSTANCE;
            overlay.stage.addActor(overlay.movesLabel);
            MovesLabel label = overlay.movesLabel;
            label.clearActions();
            label.setScale(0.0f);
            label.getColor().a = 0.0f;
            // Centered horizontally, 27 units below board y + 480; it grows to 0.6667 scale, holds
            // 0.6 s, shrinks to 0.46669 while fading, then hides with busy id 0, since none was
            // taken.
            label.setPosition((480.0f - label.getWidth()) / 2.0f, GameBoard.instance.getY() + 480.0f - 27.0f);
            label.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.6667f, 0.6667f, 0.4f, Interpolation.swingOut),
                    Actions.fadeIn(0.2f)), Actions.delay(0.6f),
                    Actions.parallel(Actions.scaleTo(0.46669f, 0.46669f, 0.3f, Interpolation.swingIn), Actions.fadeOut(0.3f)),
                    Actions.run(new HideMovesRunnable(label, listener, 0))));
        }
    }

    @Override
    public TextureRegion createBackground() {
        Texture mainTexture = GameContext.getAssetTexture("in_game_bg.jpg");
        Texture.TextureFilter textureFilter = Texture.TextureFilter.Linear;
        // Linear filtering is set for both minification and magnification.
        mainTexture.setFilter(textureFilter, textureFilter);
        return new TextureRegion(mainTexture);
    }

    @Override
    public void clearBoardPieces() {
        super.clearBoardPieces();
    }

}
