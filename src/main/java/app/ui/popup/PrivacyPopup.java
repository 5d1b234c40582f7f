/*
 * Shows the entry privacy popup: a notice text, an accept button wired to AcceptPrivacyAction, and
 * two text links to the terms and the privacy policy. Each time it is shown, it sends analytics
 * events whose names depend on whether a user age is already stored. Vertical positions are
 * measured down from the panel's top using the two static offsets.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import app.game.GameContext;
import app.game.boot.GameHelper;
import app.game.hud.panel.ActionButton;

public class PrivacyPopup
extends TitledPopup {
    /**
     * Gap from the panel top to the top of the notice text: 80 units.
     */
    public static float popupOffset = 70.0f + 10.0f;
    /**
     * Gap from the panel top to the top of both links: 240 units.
     */
    public static float buttonsOffset = popupOffset + 160.0f;
    public static final Color textColor = Color.valueOf("883a0a");

    public PrivacyPopup() {
        super("small_popup", "Privacy");
        this.buildContent(this.content);
    }

    @Override
    public void onShown() {
        // A stored age other than -1 marks a repeat showing and selects the "again" event names.
        if (GameContext.currentState().loadUserAge() != -1) {
            GameContext.instance.trackGaEvent("entrance_popup_again", "show", "new");
            GameContext.instance.trackFirebaseEvent("entrance_popup_show_again", null);
        } else {
            GameContext.instance.trackGaEvent("entrance_popup", "show", "new");
            GameContext.instance.trackFirebaseEvent("entrance_popup_show", null);
        }
    }

    @Override
    public void buildContent(Group panel) {
        super.buildContent(panel);
        ActionButton actionButton = new ActionButton("popups", "accept_btn", new AcceptPrivacyAction(this));
        // The accept button is centred horizontally, 12 units above the panel bottom.
        actionButton.setX(panel.getWidth() / 2.0f, Align.center);
        actionButton.setY(12.0f);
        panel.addActor(actionButton);
        Label noticeLabel = GameContext.newShaderLabel("To play this game you must accept\nour Terms of Service\nPlease also read our Privacy\nNotice, as it explains how\nyour data is processed along with\nyour rights over that data", "universal_20", textColor);
        // Validated so that its laid-out size is known before that size is used to place it.
        noticeLabel.validate();
        noticeLabel.setPosition(panel.getWidth() / 2.0f - noticeLabel.getWidth() / 2.0f + 4.0f, panel.getHeight() - noticeLabel.getHeight() - popupOffset);
        panel.addActor(noticeLabel);
        Actor termsLabel = GameContext.newShaderLabel("Terms Of Service", "universal_23", Color.valueOf("0f4773"));
        // Each link label sits in a Group sized to it, and the click action is attached to the
        // group.
        Group termsLink = new Group();
        termsLink.addActor(termsLabel);
        termsLink.setSize(termsLabel.getWidth(), termsLabel.getHeight());
        // The terms link is centred and then moved 95 units left; the privacy link goes 103 units
        // right, so the two sit side by side.
        termsLink.setPosition(panel.getWidth() / 2.0f - termsLink.getWidth() / 2.0f - 95.0f, panel.getHeight() - termsLink.getHeight() - buttonsOffset);
        panel.addActor(termsLink);
        GameHelper.withClickAction(termsLink, TermsLinkAction.instance);
        Actor privacyLabel = GameContext.newShaderLabel("Privacy Policy", "universal_23", Color.valueOf("0f4773"));
        Group privacyLink = new Group();
        privacyLink.addActor(privacyLabel);
        privacyLink.setSize(privacyLabel.getWidth(), privacyLabel.getHeight());
        privacyLink.setPosition(panel.getWidth() / 2.0f - privacyLink.getWidth() / 2.0f + 103.0f, panel.getHeight() - privacyLabel.getHeight() - buttonsOffset);
        panel.addActor(privacyLink);
        GameHelper.withClickAction(privacyLink, PrivacyLinkAction.instance);
    }
}
