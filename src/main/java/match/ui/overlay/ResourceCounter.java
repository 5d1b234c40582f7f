package match.ui.overlay;

import app.game.GameContext;
import app.effects.PulsingActor;
import game.hud.OverlayPanel;
import c.c.a.r.a;
import c.c.a.u.a.k.g;

public class ResourceCounter extends OverlayPanel {

    public g countLabel;
    public StringBuilder text;
    public PulsingActor gauge;
    public double shownValue;
    public double targetValue;

    public ResourceCounter() {
        super();

        text = new StringBuilder();
        /* Counter number */
        countLabel = GameContext.newAlignedLabel("0", "universal_35", a.e);
        countLabel.q(1);
        countLabel.n();
        setOrigin(countLabel.getWidth() / 2f, countLabel.getHeight() / 2f);

        /* Pulsating wrapper around the counter */
        gauge = new PulsingActor(countLabel, .2, .4);
        gauge.duration = .2;

        addActor(gauge);
    }

    @Override
    public void act(float delta) {
        int gold = GameContext.statsTracker.getRemainingResource();

        if (targetValue != gold) {
            if (gold >= 0) {
                targetValue = gold;
                gauge.restartIfFinished();
            }
        }

        /* Smooth approach */
        if (Math.abs(targetValue - shownValue) >= 1) {
            shownValue += (targetValue - shownValue) / 10;
        } else {
            shownValue = targetValue;
        }

        /* Update label */
        text.setLength(0);
        text.append((int) shownValue);
        countLabel.r(text);

        int pixelWidth = countLabel.f.b;
        if (pixelWidth > 7) {
            setScale(0.7f);
        } else if (pixelWidth > 6) {
            setScale(0.8f);
        }

        super.act(delta);
    }

    @Override
    public void reset() {
        shownValue = 0;
        targetValue = 0;
        countLabel.r("0");
    }
}
