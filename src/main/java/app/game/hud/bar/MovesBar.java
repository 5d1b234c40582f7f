package app.game.hud.bar;

import app.effects.ScaledRegion;
import app.game.GameContext;
import c.c.a.t.g;
import c.c.a.u.a.k.d_2;
import c.c.a.u.a.l.f_2;
import c.c.a.v.y;
import game.state.GameStateHolder;

public class MovesBar extends ProgressBar {

    public final static int[] MOVE_STEPS = new int[] {-1, 2, 4, 6, 8, 10};

    public StringBuilder text;
    public d_2 lastMarker;
    public f_2[] markers;
    public int moves;

    public MovesBar() {
        text = new StringBuilder();
        markers = new f_2[MOVE_STEPS.length];
        for (int i = 0; i < markers.length; i++) {
            markers[i] = new ScaledRegion(GameContext.instance.resourceLoader.getAtlasRegion("game-screen", "moves-more-than-" + MOVE_STEPS[i]), 0.6f);
        }

        d_2 topBorder = new d_2(new ScaledRegion(GameContext.instance.resourceLoader.getAtlasRegion("game-screen", "upper-border"), 0.712f), y.stretch, 1);

        lastMarker = new d_2(markers[markers.length - 1]);
        lastMarker.setX(179);
        lastMarker.setY(5);

        addActor(lastMarker);
        addActor(topBorder);
        addActor(null);
    }

    @Override
    public void act(float delta) {
        int movesLeft = GameStateHolder.movesLeft;
        if (moves != movesLeft) {
            setProgress(movesLeft);
        }
        super.act(delta);
    }

    @Override
    public void setProgress(float progress) {
        if (progress != moves) {
            text.setLength(0);
            moves = g.d((int)progress, 0, Integer.MAX_VALUE);
            text.append(moves);
            throw null;
        }
    }

}
