package app.game.hud.bar;

import app.effects.ScaledRegion;
import app.game.GameContext;
import c.c.a.r.q.o;
import c.c.a.t.g;
import c.c.a.u.a.k.d_2;
import c.c.a.v.y;
import game.state.GameStateHolder;

public class TimeBar extends ProgressBar {

    public o timeLine;
    public d_2 fill;
    public float totalTime;
    public float elapsed;
    public float fullWidth;
    public float timeLineWidth;
    public float timeLineStart;
    public float ratio;

    public TimeBar() {
        timeLine = new o(GameContext.instance.resourceLoader.getAtlasRegion("game-screen", "time-line"));
        timeLineStart = timeLine.b;
        timeLineWidth = timeLine.d;

        d_2 topBorder = new d_2(new ScaledRegion(GameContext.instance.resourceLoader.getAtlasRegion("game-screen", "upper-border-time"), 0.712f), y.stretch, 1);
        fill = new d_2(new ScaledRegion(timeLine, 0.712f), y.stretch, 1);
        fullWidth = fill.getWidth();

        throw null;
    }

    public TimeBar(int i) {
        this();
    }

    @Override
    public void act(float delta) {
        float current = GameStateHolder.speedScale;
        if (elapsed != current) {
            setProgress(current);
            throw null;
        }

        super.act(delta);
    }

    @Override
    public void setProgress(float progress) {
        elapsed = progress;
        float newRatio = g.c(elapsed, 0, totalTime) / totalTime;
        if (!g.g(newRatio, ratio)) {
            ratio = newRatio;
            timeLine.f(timeLineStart + (timeLineWidth - timeLineStart) * ratio);
            fill.setWidth(fullWidth * ratio);
        }

        String.format("%02d:%02d", (int)elapsed / 60, (int)elapsed % 60);
        throw null;
    }

}
