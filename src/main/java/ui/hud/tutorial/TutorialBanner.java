/*
 * Builds a tutorial banner from its definition: a scaled image, centred text that shrinks to fit,
 * and for continue banners a button given FadeOutAction.
 */
package ui.hud.tutorial;

import app.game.hud.panel.ActionButton;
import app.game.hud.panel.LabelPanel;
import app.game.hud.panel.ScaledImage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.zentafen.three.game.tutorial.TutorialBannerDef;
import game.hud.OverlayPanel;

public class TutorialBanner extends OverlayPanel {

    public TutorialBanner(final TutorialBannerDef def) {
        // The definition's scale is multiplied by 0.6667 before drawing.
        Actor bannerImage = new ScaledImage("in_game_tutorial",
                def.region,
                def.scale * 0.6667f,
                -1);

        Actor text = new LabelPanel(def.text,
                "TutorialBannerComp", Color.valueOf("913802"), Align.center);
        // Plain banners centre the text on the image, 3 right of its centre. Continue banners
        // centre it at the image top minus the text height plus 10.
        if (!def.isContinue) {
            text.setPosition(bannerImage.getX(Align.center) + 3,
                    bannerImage.getY(Align.center), Align.center);
        } else {
            text.setPosition(bannerImage.getX(Align.center) + 3,
                    bannerImage.getY(Align.top) - text.getHeight() - -10, Align.center);
        }

        text.setOrigin(Align.center);
        // Text wider than the image width less 10 is scaled down. Text 300 wide on an image 250
        // wide gets scale 240 / 300 = 0.8.
        if (text.getWidth() > bannerImage.getWidth() - 10) {
            text.setScale((bannerImage.getWidth() - 10) / text.getWidth());
        }

        addActor(bannerImage);
        addActor(text);
        setSize(bannerImage.getWidth(), bannerImage.getHeight());

        if (def.isContinue) {
            ActionButton continueButton =
                    new ActionButton("in_game_tutorial",
                            "continue_btn", FadeOutAction.INSTANCE);
            continueButton.setOrigin(Align.center);
            continueButton.setScale(.8f);
            // The button is centred horizontally at y 30, scaled 0.8 about its centre, and given
            // the shared FadeOutAction.
            continueButton.setPosition(bannerImage.getX(Align.center) - continueButton.getX(Align.center),
                    30);
            addActor(continueButton);
        }
    }
}
