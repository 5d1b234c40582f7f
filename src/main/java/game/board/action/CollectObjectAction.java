/*
 * Once-run collect animation for an object gem: it spawns a pooled glow sprite at the gem's
 * position and spins, grows and fades it over 0.8 seconds before freeing it. It also schedules the
 * gem's finish action and plays a sound. Type 14 picks the first object image and every other type
 * the second.
 */
package game.board.action;

import app.assets.SoundManager;
import app.game.GameContext;
import app.game.boot.GameHelper;
import app.game.board.effect.GlowActor;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screens.GamePlayScreen;
import game.gem.actor.Gem;

public class CollectObjectAction extends OnceAction {
    public void execute() {
        Gem gem = (Gem) actor;
        int type = gem.type;
        float x = gem.getX();
        float y = gem.getY();
        // Glows come from a shared pool that keeps at most 100 free instances, so every visual
        // property is set below rather than trusted from a previous use.
        GlowActor glow = Pools.get(GlowActor.class, 100).obtain();
        glow.texture = GameContext.getAtlas("in_game").findRegion
                (type == 14 ? "object1" + GameHelper.getResolutionSuffix() : "object2" + GameHelper.getResolutionSuffix());
        glow.setPosition(x, y);
        glow.setSize(60.0F, 60.0F);
        // The origin is the centre of the 60×60 glow, so the scaling and rotation pivot on its
        // middle.
        glow.setOrigin(30.0F, 30.0F);
        glow.getColor().a = 1.0F;
        glow.setScale(1.0F);
        glow.setRotation(0.0F);

        // The fade waits 0.4 seconds and then lasts 0.4, so the glow is fully opaque for the first
        // half of the grow and spin.
        DelayAction fade = Actions.delay(0.4F, Actions.fadeOut(0.4F));
        ScaleToAction grow = Actions.scaleTo(20, 20, 0.8F, Interpolation.pow3In);
        RotateByAction spin = Actions.action(RotateByAction.class);
        spin.setAmount(144.0F);
        spin.setDuration(0.8F);
        spin.setInterpolation(Interpolation.pow3);

        // The three tweens run together for 0.8 seconds, then RemoveActorAction detaches the glow
        // and returns it to its pool.
        glow.addAction(Actions.sequence(Actions.parallel(fade, grow, spin), RemoveActorAction.obtain()));

        GamePlayScreen.instance.addToLane(glow, 4);
        // The gem finishes its move 0.1 seconds after the glow starts, not at the end of the
        // animation.
        gem.addTimedAction(0.1F, Actions.<FinishMoveAction>action(FinishMoveAction.class));
        SoundManager.playSound(45);
    }
}
