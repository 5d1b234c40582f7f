package com.zentafen.three.game.screens;

import app.game.Dimensions;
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
import app.util.GdxHelper;
import c.c.a.r.k;
import c.c.a.u.a.b;
import c.c.a.u.a.e_2;
import c.c.a.u.a.k.d_2;
import c.g.h;
import game.board.BoardStage;
import game.ui.listeners.PulseAction;

public class NewMenuScreen extends PredefinedFillScreen {

    @Override
    public void onShow() {

        k texture = GameContext.getAssetTexture("menu_bg.jpg");
        texture.e(k.a.Linear, k.a.Linear);
        final b image = new d_2(texture);

        float scale = ((BoardStage) stage).a_5.c_4 / image.getHeight();
        if (scale > 1) {
            image.setSize(image.getWidth() * scale, image.getHeight() * scale);
        }

        scale = ((BoardStage) stage).a_5.b / image.getWidth();
        if (scale > 1) {
            image.setSize(image.getWidth() * scale, image.getHeight() * scale);
        }

        float pad = Dimensions.cellSize;
        image.setX(240f - image.getWidth() / 2);
        image.setY(400f - image.getHeight() / 2);

        stage.c_4.addActor(image);

        PopupManager.attachTo(stage.c_4);


        if (GameContext.currentState().getDataVersion() > 1) {
            GameContext.currentState().setDataVersion(13);
        }

        // The menu buttons appear only once the privacy agreement has been accepted
        if(GameContext.currentState().getAgreementVersion()!=-1){
            e_2 buttons = createButtons();
            stage.c_4.addActor(buttons);
        }else{
            PopupManager.attachTo(((BoardStage)stage).c_4);
            PopupManager.getInstance().show(new PrivacyPopup(){
                @Override
                public void animateOut(){
                    b button = NewMenuScreen.this.createButtons();
                    button.setColor(1,1,1,0);
                    button.addAction(GdxHelper.fadeIn(0.5f));
                    NewMenuScreen.this.stage.c_4.addActor(button);
                    GameContext.dispatchAction("after.agreement");
                    super.animateOut();
                }
            });
        }

    }
    @Override
    public void onBackPressed() {
        if(PopupManager.getInstance().popups.peekFirst() instanceof PrivacyPopup) {
            return;
        }
        if (PopupManager.getInstance().dismissTop())
            return;
        GdxHelper.app.a();
    }

    public e_2 createButtons() {
        e_2 buttons = new e_2();
        b jewelQuest = new UiIcon("main_screen", "jewel_quest");
        jewelQuest.setPosition(
                ((BoardStage)stage).c_4.getWidth()/2f - jewelQuest.getWidth()/2f,
                ((BoardStage)stage).c_4.getTop() - jewelQuest.getHeight()-5
        );
        buttons.addActor(jewelQuest);

        b arcadeButton = new ActionButton("main_screen", "play_btn", StartArcadeRunnable.INSTANCE);
        arcadeButton.setPosition(
                ( ((BoardStage)stage).c_4.getWidth()/2f- arcadeButton.getWidth()/2f),
                ((BoardStage)stage).c_4.getTop()-arcadeButton.getHeight()-270f);
        PulseAction pa = new PulseAction();
        pa.duration = 2f;
        pa.delay = 3f;
        arcadeButton.addAction(pa);
        buttons.addActor(arcadeButton);

        b storyButton = new ActionButton("main_screen", "time_btn", StartTimeModeRunnable.INSTANCE);
        storyButton.setPosition(
                (((BoardStage)stage).c_4.getWidth()/2f- storyButton.getWidth()/2f),
                ((BoardStage)stage).c_4.getTop()-storyButton.getHeight()-370f);

        buttons.addActor(storyButton);

        b settings = new ActionButton("popups", "settings_btn", OpenMenuRunnable.INSTANCE);
        settings.setPosition(
                ((BoardStage)stage).c_4.getWidth() - settings.getWidth() - 15,
                ((BoardStage)stage).c_4.getTop() - settings.getHeight() - 15
        );
        buttons.addActor(settings);

        float y = h.a(50) / GameHelper.getGameScale() - ((BoardStage)stage).getBoardY() + 25;
        b rate = new ActionButton("popups", "rate_btn", OpenStorePageRunnable.INSTANCE);
        rate.setPosition(((BoardStage)stage).c_4.getWidth() - rate.getWidth() - 15, y);
        buttons.addActor(rate);
        if(!GameContext.currentState().isAdsRemoved()){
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
