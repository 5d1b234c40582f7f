package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import app.level.loader.LevelLoader;
import game.state.GameStateHolder;

public class TimeBar extends OverlayPanel {

    public c.c.a.r.q.o barImage;
    public c.c.a.u.a.k.d_2 barActor;
    public float barLeft;
    public float barRight;
    public float barWidth;
    public float maxTime;
    public float currentValue;

    public TimeBar() {
        super();

        UiIcon timeIcon = new UiIcon("up_ui_time");

        barImage = new c.c.a.r.q.o(GameContext.getAtlasRegion("in_game_ui", "time_bar_full"));
        barLeft = barImage.b;
        barRight = barImage.d;
        barActor = new c.c.a.u.a.k.d_2(barImage);
        barWidth = barActor.getWidth();
        barActor.setPosition(35, 9);

        setWidth(timeIcon.getWidth());

        addActor(timeIcon);
        addActor(barActor);

        maxTime = LevelLoader.instance.goalValue;
    }

    @Override
    public void act(float delta) {
        float speedScale = GameStateHolder.speedScale;
        if (currentValue != speedScale) {
            setTime(speedScale);
        }

        super.act(delta);
    }

    public void setTime(float sValue) {
        if (!c.c.a.t.g.g(sValue, currentValue)) {
            currentValue = sValue;

            sValue = c.c.a.t.g.c(sValue, 0, maxTime);

            float stretch = sValue / maxTime;

            barImage.f(barLeft + stretch * (barRight - barLeft));
            barActor.setWidth(stretch * barWidth);
        }
    }

    @Override
    public void reset() {
        maxTime = LevelLoader.instance.goalValue;
        setTime(GameStateHolder.speedScale);
    }
}
