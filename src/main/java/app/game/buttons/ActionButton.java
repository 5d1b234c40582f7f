package app.game.buttons;

import c.c.a.r.q.n;
import c.c.a.u.a.e_2;
import c.c.a.u.a.k.d_2;
import c.c.a.v.y;
import app.effects.ScaledRegion;
import app.game.GameContext;
import game.ui.feedback.PressShrinkListener;
import game.ui.feedback.ValueClickListener;

public abstract class ActionButton extends e_2 {
    public d_2 icon;

    public ActionButton(String iconName, float scale) {
        n.b reg = GameContext.instance.resourceLoader.getRegion("game-screen", iconName);
        ScaledRegion scaledReg = new ScaledRegion(reg, scale);
        // alignment 1 = center
        icon = new d_2(scaledReg, y.stretch, 1);
        addActor(icon);

        setSize(icon.getWidth(), icon.getHeight());

        addListener(createClickListener());
        addListener(new PressShrinkListener());
        addListener(new ValueClickListener());

        setOrigin(1);
    }

    public abstract c.c.a.u.a.l.d_2 createClickListener();
}
