/*
 * Keeps effects in a shared static set and draws them all from one actor, passing that actor's
 * batch and parent alpha to each effect's render. init creates the set and the layer only on its
 * first call.
 */
package c.f.a.a.l0.i.effects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.HashSet;

public class EffectLayer extends Actor {

    public static boolean initialized;
    public static HashSet<Effect> instances;
    public static EffectLayer instance;

    public static void init() {
        if (!initialized) {
            instances = new HashSet<>();
            instance = new EffectLayer();
            initialized = true;
        }
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Before init the set is null, so drawing then does nothing.
        if (instances != null) {
            for (Effect effect : instances) {
                effect.render(batch, parentAlpha);
            }
        }

    }

}
