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
    public static final int DEFAULT_OFFSET = 0;

    public TutorialBanner(final TutorialBannerDef def) {
        Actor bannerText = new ScaledImage("in_game_tutorial",
                def.region,
                def.scale * 0.6667f,
                -1);

        Actor text = new LabelPanel(def.text,
                "TutorialBannerComp", Color.valueOf("913802"), Align.center);
        if (!def.isContinue) {
            text.setPosition(bannerText.getX(1) + 3,
                    bannerText.getY(1), 1);
        } else {
            text.setPosition(bannerText.getX(1) + 3,
                    bannerText.getY(2) - text.getHeight() - -10, 1);
        }

        text.setOrigin(Align.center);
        if (text.getWidth() > bannerText.getWidth() - 10) {
            text.setScale((bannerText.getWidth() - 10) / text.getWidth());
        }

        addActor(bannerText);
        addActor(text);
        setSize(bannerText.getWidth(), bannerText.getHeight());

        if (def.isContinue) {
            ActionButton continueButton =
                    new ActionButton("in_game_tutorial",
                            "continue_btn", FadeOutAction.INSTANCE);
            continueButton.setOrigin(Align.center);
            continueButton.setScale(.8f);
            continueButton.setPosition(bannerText.getX(1) - continueButton.getX(1),
                    30);
            addActor(continueButton);
        }
    }
}
