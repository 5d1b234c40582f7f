package app.game.buttons.powerups;

import c.c.a.r.q.c_2;
import c.c.a.u.a.i;
import c.c.a.u.a.k.g;
import app.game.GameContext;
import app.game.buttons.ActionButton;

public abstract class PowerupButton extends ActionButton {
    public boolean highlighted;
    public g countLabel;
    public int count;
    public String eventName;

    public PowerupButton(String iconName) {
        super(iconName, 0.48f);

        c_2 countFont = GameContext.instance.styleFactory.fonts.getFont("level_score_font");
        g.a countStyle = new g.a(countFont, c.c.a.r.a.e);

        eventName = iconName;

        countLabel = new g("" + count, countStyle);
        countLabel.q(1);
        countLabel.setTouchable(i.disabled);
        countLabel.o();

        countLabel.setPosition(getWidth() / 2f - countLabel.getWidth() / 2, 3);
        addActor(countLabel);
    }

    public void setHighlighted(boolean highlighted) {
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted;
            if (highlighted) {
                icon.setColor(c.c.a.r.a.g);
            } else {
                icon.setColor(c.c.a.r.a.e);
            }
        }
    }

    public void setCount(int count) {
        if (this.count > count) {
            String level = GameContext.instance.getGameState().level.name;
            int score = GameContext.instance.getGameState().score;
            GameContext.instance.trackGaEvent(eventName, level, "" + score);

        }
        if (count != this.count) {
            this.count = count;
            countLabel.r("" + count);
            countLabel.o();
            countLabel.setPosition(getWidth() / 2f - countLabel.getWidth() / 2, 3);
        }
    }
}
