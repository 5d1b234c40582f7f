package app.ui.border;

import c.c.a.t.f_2;
import c.c.a.u.a.e_2;
import c.c.a.u.a.k.d_2;
import app.game.Dimensions;
import app.game.GameContext;

public class BorderWarningGroup extends e_2 {
    public d_2 aboveWarning = new d_2(GameContext.getAtlasRegion("in_game_ui", "border_warning_above"));
    public d_2 belowWarning = new d_2(GameContext.getAtlasRegion("in_game_ui", "border_warning_below"));

    public BorderWarningGroup() {
        aboveWarning.setPosition(0, Dimensions.borderAboveY);
        belowWarning.setPosition(0, Dimensions.borderBelowY);
        addActor(aboveWarning);
        addActor(belowWarning);

        // Two half-second steps (to 0, then to 1) repeated forever while the group is shown
        f_2 firstEasing = f_2.o;
        c.c.a.u.a.j.b toZero = c.a.a.e.a.a.h(c.c.a.u.a.j.b.class);
        toZero.j = 0;
        toZero.d = 0.5f;
        toZero.f = firstEasing;

        f_2 secondEasing = f_2.p;
        c.c.a.u.a.j.b toOne = c.a.a.e.a.a.h(c.c.a.u.a.j.b.class);
        toOne.j = 1;
        toOne.d = 0.5f;
        toOne.f = secondEasing;

        addAction(c.a.a.e.a.a.S(c.a.a.e.a.a.C0(toZero, toOne)));
        setVisible(false);
    }
}
