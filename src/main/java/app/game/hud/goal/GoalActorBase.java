package app.game.hud.goal;

import app.effects.ScaledRegion;
import app.game.GameContext;
import com.shared.tools.scene.actions.ActionUtil;
import c.c.a.t.f_2;
import c.c.a.u.a.e_2;
import c.c.a.u.a.k.d_2;
import c.c.a.v.y;
import game.state.GameStateHolder;

public abstract class GoalActorBase extends e_2 {

    public boolean achieved;
    public d_2 achievedMark;

    public GoalActorBase() {
        achieved = false;
        addGoalText();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (achieved) {
            return;
        }

        updateGoal();
        if (GameStateHolder.hintsEnabled) {
            if (!achieved) {
                achieved = true;
                achievedMark = new d_2(GameContext.instance.resourceLoader.getAtlasRegion("game-screen", "goal-achieved"));
                achievedMark.setPosition(-13, -20);
                achievedMark.setOrigin(1);
                achievedMark.setScale(2);
                achievedMark.getColor().d = 0.8f;

                achievedMark.addAction(ActionUtil.scaleTo(0.8f, 0.8f, 0.2f, f_2.p));
                achievedMark.setRotation(10);

                addActor(achievedMark);
            }
        }
    }

    public abstract void updateGoal();

    public void addGoalText() {
        d_2 goalText = new d_2(new ScaledRegion(GameContext.instance.resourceLoader.getAtlasRegion("game-screen", "goal-text"), 0.80f), y.stretch, 1);
        goalText.setPosition(0, 0);
        addActor(goalText);
    }

    public void reset() {
        if (achievedMark != null) {
            achievedMark.remove();
            achievedMark = null;
        }
        achieved = false;
    }

}
