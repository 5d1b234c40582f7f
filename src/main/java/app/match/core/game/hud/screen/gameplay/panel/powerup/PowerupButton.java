package app.match.core.game.hud.screen.gameplay.panel.powerup;

import app.game.GameContext;
import game.hud.OverlayPanel;
import app.game.hud.panel.UiIcon;
import c.c.a.r.a;
import c.c.a.u.a.e_2;
import c.c.a.u.a.k.g;

public class PowerupButton extends OverlayPanel {


    public String itemKey;
    public UiIcon background;
    public UiIcon circle;
    public g countLabel;
    public e_2 badge;
    public int count;
    public static float iconScale = 1;

    public PowerupButton(String key) {
        itemKey = key;
        background = new UiIcon(itemKey);
        /* Alignment 1 means centered */
        circle = new UiIcon("empty_circle");
        circle.setOrigin(1);
        circle.setPosition(50, 12, 1);

        badge = new e_2();
        badge.setOrigin(1);
        badge.setPosition(50, 12, 1);
        countLabel = GameContext.newLabel("+", "BOOST_COUNT");
        countLabel.o();
        countLabel.q(1);
        countLabel.setPosition(-0.5f, 1, 1);
        countLabel.c_4.b = a.h("5c8b00");
        badge.addActor(countLabel);

        addActor(background);
        addActor(circle);
        addActor(badge);
        setSize(Math.max(background.getRight(), circle.getRight()), background.getTop());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        float labelWidth, widthFactor;
        labelWidth = countLabel.getWidth() * badge.getScaleX();
        widthFactor = circle.getWidth() - 6;

        if (labelWidth > widthFactor) {
            iconScale = Math.min(1.35f, Math.max(iconScale, labelWidth / widthFactor));
        }
        circle.setScale(iconScale);
        circle.setPosition(50, 12, 1);

        widthFactor = circle.getWidth() - 6;
        if (labelWidth > widthFactor) {
            badge.setScale(Math.min(1f, widthFactor / labelWidth));
        }
    }

    public void setCount(int num) {
        if (num != count) {
            count = num;

            if (count == 0) {
                countLabel.r("+");
                countLabel.c_4.b = a.h("5c8b00");
                countLabel.o();
                countLabel.q(1);
                countLabel.setPosition(-0.5f, 1, 1);
            } else {
                countLabel.r(new StringBuilder().append(count).toString());
                countLabel.c_4.b = a.h("632600");
                countLabel.o();
                countLabel.q(1);
                countLabel.setPosition(0.0f, 1f, 1);
            }
        }
    }
}
