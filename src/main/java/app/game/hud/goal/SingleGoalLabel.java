package app.game.hud.goal;

import app.game.GameContext;
import app.level.loader.LevelLoader;
import c.c.a.r.a;
import c.c.a.u.a.k.g;

public class SingleGoalLabel extends GoalActorBase {

    public g label;

    @Override
    public void updateGoal() {
    }

    @Override
    public void reset() {
        super.reset();
        label.r("" + LevelLoader.instance.targetValue);
    }

    public SingleGoalLabel() {
        c.c.a.r.q.c_2 goalFont = GameContext.instance.styleFactory.fonts.getFont("goal_object_font");
        label = new g("" + LevelLoader.instance.targetValue, new g.a(goalFont, a.e));
        label.q(8);
        label.setPosition(85, -6);
        addActor(label);
    }

}
