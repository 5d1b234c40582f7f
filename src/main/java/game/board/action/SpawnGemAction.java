package game.board.action;

import app.assets.SoundManager;
import app.game.GameContext;
import app.game.boot.GameHelper;
import app.game.board.effect.GlowActor;
import app.nativead.adapter.views.ActionFactory;
import c.c.a.u.a.j.l;
import c.c.a.u.a.j.o;
import c.c.a.v.v;
import com.zentafen.three.game.screens.GamePlayScreen;
import game.gem.actor.Gem;

public class SpawnGemAction extends OnceAction {
    public void execute() {
        Gem gem = (Gem) a_5;
        int type = gem.type;
        float x = gem.getX();
        float y = gem.getY();
        GlowActor glow = (GlowActor) v.b(GlowActor.class, 100).d();
        glow.region = GameContext.getTexture("in_game").d
                (type == 14 ? "object1" + GameHelper.getResolutionSuffix() : "object2" + GameHelper.getResolutionSuffix());
        glow.setPosition(x, y);
        glow.setSize(60.0F, 60.0F);
        glow.setOrigin(30.0F, 30.0F);
        glow.getColor().d = 1.0F;
        glow.setScale(1.0F);
        glow.setRotation(0.0F);

        c.c.a.u.a.j.c_2 fade = ActionFactory.delay(0.4F, ActionFactory.wait(0.4F));
        o o2 = ActionFactory.moveBy(20, 20, 0.8F, c.c.a.t.f_2.l);
        l l1 = ActionFactory.obtainAction(l.class);
        l1.j = 144.0F;
        l1.d = 0.8F;
        l1.f = c.c.a.t.f_2.k;

        glow.addAction(ActionFactory.sequence(ActionFactory.parallel(fade, o2, l1), RemoveActorAction.obtain()));

        GamePlayScreen.layers.addToLane(glow, 4);
        gem.addTimedAction(0.1F, ActionFactory.<FinishMoveAction>obtainAction(FinishMoveAction.class));
        SoundManager.playSound(45);
    }
}
