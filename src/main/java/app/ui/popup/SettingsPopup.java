/*
 * Builds the settings popup on the titled big popup as a column of button rows: a sound toggle, an
 * ads-free row shown only while the ads-free state is not loaded as owned, and a privacy-policy
 * link. A centred back button sits at the bottom. Rows run top-down from y 380, 90 units apart.
 */
package app.ui.popup;

import app.game.GameContext;
import app.game.boot.GameHelper;
import app.game.hud.panel.ActionButton;
import app.ui.popup.component.SettingsButtonRow;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class SettingsPopup extends TitledPopup {

    public SettingsPopup() {
        super("big_popup", "Settings");
        // Content is built once, here, into the content group inherited from TitledPopup.
        buildContent(content);
    }

    @Override
    public void buildContent(Group content) {
        super.buildContent(content);

        float firstY = 380;


        // The icon reflects the sound setting at build time, so it shows on or off as the popup
        // opens.
        SettingsButtonRow sound = new SettingsButtonRow(GameContext.currentState().isSoundEnabled() ? "sound_on_btn" : "sound_off_btn", "Sound");
        GameHelper.withClickAction(sound, new SoundToggleRunnable(sound));
        sound.setPosition(27, 380);
        content.addActor(sound);

        // shift is the gap below the first row; it grows by 90 when the ads-free row is added, so
        // the policy row lands at y 290 without that row or y 200 with it.
        float shift = 90;
        if (!GameContext.currentState().loadAdsFree()) {
            SettingsButtonRow adsFree = new SettingsButtonRow("ads_free_btn", "Ads free");
            GameHelper.withClickAction(adsFree, new ShowAdRunnable(adsFree));
            adsFree.setPosition(27, firstY - shift);
            content.addActor(adsFree);

            shift += 90;
        }

        SettingsButtonRow policy = new SettingsButtonRow("privacy_policy_btn", "Privacy Policy");
        GameHelper.withClickAction(policy, OpenWebsiteRunnable.INSTANCE);
        policy.setPosition(27, firstY - shift);
        content.addActor(policy);


        Actor back = new ActionButton("popups", "back_btn", new HidePopupRunnable(this));
        // Centred by subtracting half the button width from half the content width.
        back.setPosition(content.getWidth() / 2 - back.getWidth() / 2, 30);
        content.addActor(back);

    }

}
