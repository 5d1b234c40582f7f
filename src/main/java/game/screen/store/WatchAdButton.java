/*
 * A button group in the store dialog that offers one free item for watching a rewarded video.
 * While the shared ad cooldown is above zero, it shows a closed-button background with a
 * RewardTimerLabel and no click handler. When there is no cooldown at construction, or once that
 * label sees it reach zero, buildWatchAdButton supplies a clickable button with the item icon and
 * an x-1 badge. A click asks the ad bridge for an ad with the mapped reward name, logs
 * Reward_Request and closes the store dialog.
 */
package game.screen.store;

import app.effects.ScaledRegion;
import app.game.GameContext;
import app.game.RewardedAdManager;
import app.game.boot.GameHelper;
import app.ui.popup.PopupManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;

import java.util.HashMap;

public class WatchAdButton extends Group {

    public StoreDialog storeDialog;
    /**
     * This is the single child group currently shown; RewardTimerLabel removes it before
     * buildWatchAdButton assigns a fresh one, so the two forms never stack.
     */
    public Group adContent;
    public String itemKey;

    public WatchAdButton(String itemKey, StoreDialog storeDialog) {
        this.itemKey = itemKey;
        this.storeDialog = storeDialog;
        // The cooldown is checked only here, at construction; after that, the timer label handles
        // the switch to the clickable form.
        if (GameContext.instance.adWatchTimer.remainingSeconds > 0) {

            this.adContent = new Group();
            {
                final TextureAtlas.AtlasRegion region = GameContext.instance.resourceLoader.getRegion("ui", "see-ad-button-closed");
                final ScaledRegion drawable = new ScaledRegion(region, 0.8f);
                Actor bg = new Image(drawable, Scaling.stretch, Align.center);
                BitmapFont font = GameContext.instance.fontRegistry.getFont("ad_left_time");
                final Color fontColor = Color.WHITE;
                Label.LabelStyle labelStyle = new Label.LabelStyle(font, fontColor);
                RewardTimerLabel rewardTimerLabel = new RewardTimerLabel(this, GameContext.instance.adWatchTimer.formatTime(), labelStyle);
                rewardTimerLabel.setAlignment(Align.center);
                // The countdown text starts 30 units left of the group origin and is vertically
                // centred on it, over the centred background.
                rewardTimerLabel.setPosition(- 30, - rewardTimerLabel.getHeight() / 2 + 0);
                bg.setPosition( -bg.getWidth() / 2 + 0, -bg.getHeight() / 2 + 0);
                adContent.addActor(bg);
                adContent.addActor(rewardTimerLabel);
                addActor(adContent);
            }

        } else {
            buildWatchAdButton();
        }
    }

    public void buildWatchAdButton() {
        // This always creates a new group, so any previous adContent must be removed first, as
        // RewardTimerLabel does; otherwise both would show.
        adContent = new Group();

        final Scaling scaling = Scaling.stretch;
        Actor bg;
        Actor icon;
        Actor amountImage;

        {
            final TextureAtlas.AtlasRegion region = GameContext.instance.resourceLoader.getRegion("ui", "see-ad-button");
            final ScaledRegion drawable = new ScaledRegion(region, 0.8f);
            bg = new Image(drawable, scaling, Align.center);
        }

        {
            final TextureAtlas.AtlasRegion region = GameContext.instance.resourceLoader.getRegion("ui", itemKey);
            final ScaledRegion drawable = new ScaledRegion(region, 0.8f);
            icon = new Image(drawable, scaling, Align.center);
        }

        {
            final TextureAtlas.AtlasRegion region = GameContext.instance.resourceLoader.getRegion("ui", "x-1");
            final ScaledRegion drawable = new ScaledRegion(region, 0.8f);
            amountImage = new Image(drawable, scaling, Align.center);
        }

        {
            icon.setOrigin(Align.center);
            // The background is centred on the origin and shifted 30 units right, and the icon's
            // right edge sits 55 units left of the origin.
            bg.setPosition(-bg.getWidth() / 2 + 30, -bg.getHeight() / 2 + 0);
            icon.setPosition(-icon.getWidth() + -55, -icon.getHeight() / 2 + 3);
            // The x-1 badge is centred horizontally on the icon, with its bottom 10 units below
            // the icon's bottom.
            amountImage.setPosition(icon.getX() + icon.getWidth()/2 - amountImage.getWidth()/2 + 0, icon.getY() + -10);

            adContent.addActor(bg);
            adContent.addActor(icon);
            adContent.addActor(amountImage);

        }

        GameHelper.withNamedClickAction(adContent, "WatchVideoAdBtn");
        // The group gets both the named click action and this listener, so one tap triggers both.
        adContent.addListener(new WatchAdClickListener());
        addActor(adContent);
    }

    public class WatchAdClickListener extends ClickListener {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            HashMap<String, String> logParameters = new HashMap<String, String>();
            // Icon keys map to the same item names that RewardAchievedCallback checks, and any
            // other key sends an empty reward name.
            logParameters.put("reward", (itemKey.equals("store-diamond-icon") ?
                    "diamond"
                    : itemKey.equals("store-hammer-icon") ?
                        "hammer"
                        : itemKey.equals("store-redistribute-icon") ?
                            "redistribute"
                            : itemKey.equals("store-swapper-icon") ?
                                "swapper"
                                : ""));

            ((RewardedAdManager) GameContext.instance.adBridge).dispatch("watch.ad", logParameters);
            // The same map is reused as the event parameters, so the logged event carries the
            // reward name under the "reward" key.
            GameContext.instance.trackFirebaseEvent("Reward_Request", logParameters);

            // The store closes right after the ad is requested, without waiting for the video to
            // finish.
            PopupManager.getInstance().dismiss(storeDialog);
        }
    }
}
