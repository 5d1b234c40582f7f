/*
 * Rate-the-app popup on the large background with two text lines, a five-star image and a rate
 * button. A later button and a never button sit side by side below. Each button gets a runnable
 * holding this popup, and the constructor stores the given onDone callback before building.
 */
package app.ui.popup;

import app.game.hud.panel.ActionButton;
import app.game.hud.panel.LabelPanel;
import app.game.hud.panel.UiIcon;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

/**
 * Popup for rate app
 */
public class RateUsPopup extends TitledPopup {

    /**
     * Callback supplied at construction; this class only stores it and never runs it.
     */
    public Runnable onDone;

    public RateUsPopup(Runnable onDone) {
        super("big_popup", "Well Done");
        this.onDone = onDone;
        // Built only after onDone is assigned, so the button runnables created in buildContent see
        // a popup whose callback is already set.
        buildContent(this.content);
    }

    @Override
    public void buildContent(Group content) {
        super.buildContent(content);

        Actor like = new LabelPanel("Like the game?", "FIRST_LINE_FONT", Color.valueOf("883a0a"), Align.left);
        like.setPosition(content.getWidth() / 2 - like.getWidth() / 2, 390);
        content.addActor(like);

        Actor rate = new LabelPanel("Please rate it", "SECOND_LINE_FONT", Color.valueOf("a06200"), Align.left);
        rate.setPosition(content.getWidth() / 2 - rate.getWidth() / 2, 345);
        content.addActor(rate);

        Actor stars = new UiIcon("popups", "5_stars");
        stars.setPosition(content.getWidth() / 2 - stars.getWidth() / 2, 270);
        content.addActor(stars);

        Actor rateButton = new ActionButton("popups", "rate_btn", new RateNowRunnable(this));
        rateButton.setPosition(content.getWidth() / 2 - rateButton.getWidth() / 2, 150);
        content.addActor(rateButton);

        Actor later = new ActionButton("popups", "later_btn", new LaterRateRunnable(this));
        // The later and never buttons share one row, centered 90 units left and right of the
        // content's middle.
        later.setPosition(content.getWidth() / 2 - later.getWidth() / 2 - 90, 65);
        content.addActor(later);

        Actor never = new ActionButton("popups", "never_btn", new NeverRateRunnable(this));
        never.setPosition(content.getWidth() / 2 - never.getWidth() / 2 + 90, 65);
        content.addActor(never);
    }

}
