package c.f.a.a.l0.i.effects;

import java.util.HashSet;

public class EffectLayer extends c.c.a.u.a.b {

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
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        if (instances != null) {
            for (Effect effect : instances) {
                effect.render(batch, parentAlpha);
            }
        }

    }

}
