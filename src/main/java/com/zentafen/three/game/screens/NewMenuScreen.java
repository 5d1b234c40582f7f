/*
 * Builds the main menu: a background image enlarged to cover the viewport and centred, then a
 * group of buttons. When no user age is stored, a privacy popup is shown instead, and its exit
 * animation adds the buttons with a fade-in and dispatches "after.agreement". Back presses are
 * ignored while that popup is first in the queue; otherwise they close the top popup or, with none
 * left, exit the app. show clears all popups before the superclass show runs.
 */
package com.zentafen.three.game.screens;

import app.game.GameContext;
import app.game.action.OpenMenuRunnable;
import app.game.action.OpenStorePageRunnable;
import app.game.action.ShowConfirmRunnable;
import app.game.action.StartArcadeRunnable;
import app.game.action.StartTimeModeRunnable;
import app.game.boot.GameHelper;
import app.game.hud.panel.ActionButton;
import app.game.hud.panel.UiIcon;
import app.ui.popup.PopupManager;
import app.ui.popup.PrivacyPopup;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import platform.shared.DisplayUnits;
import game.board.BoardStage;
import game.ui.listeners.PulseAction;

public class NewMenuScreen extends PredefinedFillScreen {

    @Override
    public void onShow() {

        Texture texture = GameContext.getAssetTexture("menu_bg.jpg");
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        final Actor image = new Image(texture);

        // The image is only ever enlarged, never shrunk, and both sides are multiplied by the same
        // factor so its aspect ratio holds. Example: world height 800 and image height 640 give
        // scale 1.25.
        float scale = ((BoardStage) stage).getViewport().getWorldHeight() / image.getHeight();
        if (scale > 1) {
            image.setSize(image.getWidth() * scale, image.getHeight() * scale);
        }

        // Uses the width as already enlarged by the height pass, so if that pass made the image
        // wide enough the scale is at most 1 and nothing changes.
        scale = ((BoardStage) stage).getViewport().getWorldWidth() / image.getWidth();
        if (scale > 1) {
            image.setSize(image.getWidth() * scale, image.getHeight() * scale);
        }

        // Puts the image centre at (240, 400), so any overflow is cut off equally on opposite
        // sides.
        image.setX(240f - image.getWidth() / 2);
        image.setY(400f - image.getHeight() / 2);

        stage.getRoot().addActor(image);

        PopupManager.attachTo(stage.getRoot());


        // Stores age 13 once the global level number is past 1; if loadUserAge then returns it,
        // the privacy branch below is skipped.
        if (GameContext.currentState().getGlobalLevelNumber() > 1) {
            GameContext.currentState().setUserAge(13);
        }

        // The menu buttons appear only once the privacy agreement has been accepted
        if(GameContext.currentState().loadUserAge()!=-1){
            Group buttons = createButtons();
            stage.getRoot().addActor(buttons);
        }else{
            PopupManager.attachTo(((BoardStage)stage).getRoot());
            // The buttons are built only when the popup starts leaving; they start fully
            // transparent and fade in over 0.5 s, and super.animateOut still runs the popup's own
            // exit.
            PopupManager.getInstance().show(new PrivacyPopup(){
                @Override
                public void animateOut(){
                    Actor buttons = NewMenuScreen.this.createButtons();
                    buttons.setColor(1,1,1,0);
                    buttons.addAction(Actions.fadeIn(0.5f));
                    NewMenuScreen.this.stage.getRoot().addActor(buttons);
                    GameContext.dispatchAction("after.agreement");
                    super.animateOut();
                }
            });
        }

    }
    @Override
    public void onBackPressed() {
        // Back cannot close the privacy popup, so the buttons cannot appear without going through
        // it.
        if(PopupManager.getInstance().popups.peekFirst() instanceof PrivacyPopup) {
            return;
        }
        // dismissTop reports whether it closed something; only when it closed nothing does back
        // exit the app.
        if (PopupManager.getInstance().dismissTop())
            return;
        Gdx.app.exit();
    }

    /**
     * Returns a new group on every call, with positions taken from the root's width and top: the
     * title 5 units below the top, play 270 and time mode 370 below it, and settings inset 15 from
     * the top-right corner. Rate and ads-free share one lower row, and ads-free is added only when
     * loadAdsFree is false.
     */
    public Group createButtons() {
        Group buttons = new Group();
        Actor jewelQuest = new UiIcon("main_screen", "jewel_quest");
        jewelQuest.setPosition(
                ((BoardStage)stage).getRoot().getWidth()/2f - jewelQuest.getWidth()/2f,
                ((BoardStage)stage).getRoot().getTop() - jewelQuest.getHeight()-5
        );
        buttons.addActor(jewelQuest);

        Actor arcadeButton = new ActionButton("main_screen", "play_btn", StartArcadeRunnable.INSTANCE);
        arcadeButton.setPosition(
                ( ((BoardStage)stage).getRoot().getWidth()/2f- arcadeButton.getWidth()/2f),
                ((BoardStage)stage).getRoot().getTop()-arcadeButton.getHeight()-270f);
        PulseAction pulse = new PulseAction();
        pulse.amplitudeX = 2f;
        pulse.amplitudeY = 3f;
        arcadeButton.addAction(pulse);
        buttons.addActor(arcadeButton);

        Actor timeButton = new ActionButton("main_screen", "time_btn", StartTimeModeRunnable.INSTANCE);
        timeButton.setPosition(
                (((BoardStage)stage).getRoot().getWidth()/2f- timeButton.getWidth()/2f),
                ((BoardStage)stage).getRoot().getTop()-timeButton.getHeight()-370f);

        buttons.addActor(timeButton);

        Actor settings = new ActionButton("popups", "settings_btn", OpenMenuRunnable.INSTANCE);
        settings.setPosition(
                ((BoardStage)stage).getRoot().getWidth() - settings.getWidth() - 15,
                ((BoardStage)stage).getRoot().getTop() - settings.getHeight() - 15
        );
        buttons.addActor(settings);

        // Converts 50 display units to stage units and removes the board's vertical offset.
        // Example: toPixels(50) = 100, game scale 2 and boardY 10 give 50 − 10 + 25 = 65.
        float y = DisplayUnits.toPixels(50) / GameHelper.getGameScale() - ((BoardStage)stage).getBoardY() + 25;
        Actor rate = new ActionButton("popups", "rate_btn", OpenStorePageRunnable.INSTANCE);
        rate.setPosition(((BoardStage)stage).getRoot().getWidth() - rate.getWidth() - 15, y);
        buttons.addActor(rate);
        if(!GameContext.currentState().loadAdsFree()){
            UiIcon adsfree = new UiIcon("popups", "ads_free_btn");
            GameHelper.withClickAction(adsfree, new ShowConfirmRunnable(adsfree));
            adsfree.setPosition(15, y);
            buttons.addActor(adsfree);
        }
        return buttons;
    }

    @Override
    public void show() {
        PopupManager.getInstance().clearAll();
        super.show();
    }

}
