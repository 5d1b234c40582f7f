package app.game.hud.goal;

import app.effects.PulsingActor;
import app.effects.ScaledRegion;
import app.game.GameContext;
import c.c.a.r.a;
import c.c.a.u.a.k.d_2;
import c.c.a.u.a.k.g;
import c.c.a.v.y;
import game.state.GameStateHolder;

public class GoalScoreBar extends GoalActorBase {

    public int score;
    public g scoreLabel;
    public PulsingActor progressBar;

    public GoalScoreBar() {
        c.c.a.r.q.c_2 goalFont = GameContext.instance.styleFactory.fonts.getFont("goal_object_font");
        d_2 faceIcon = new d_2(new ScaledRegion(GameContext.instance.resourceLoader.getAtlasRegion("game-screen", "block-score-goal"), 0.80f), y.stretch, 1);
        faceIcon.setPosition(83, -2);
        addActor(faceIcon);

        scoreLabel = new g("", new g.a(goalFont, a.e));
        scoreLabel.q(1);
        progressBar = new PulsingActor(scoreLabel, 0.2f, 0.5f);
        progressBar.setPosition(150, 10);
        addActor(progressBar);
    }

    @Override
    public void updateGoal() {
        int score = 0;
        if (GameStateHolder.starTargets.containsKey(1)) {
            score = GameStateHolder.starTargets.get(1) - GameStateHolder.starProgress.get(1);
            scoreLabel.r(score + "/" + GameStateHolder.starTargets.get(1));
            if (this.score < score) {
                progressBar.restartIfFinished();
                this.score = score;
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        score = 0;
    }
}
