package app.effects.actions;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import game.board.action.OnceAction;
import app.game.board.effect.FadingActor;

/**
 * Spawns a number of particles at the origin when executed.
 * Each particle gets a random frame, velocity and spin, and a lifetime
 * of 0.3–0.5 seconds.
 */
public class SpawnParticlesAction extends OnceAction {

    public final float originX;
    public final float originY;
    public final Array pool;
    public final int count;
    public final Group group;

    public SpawnParticlesAction(float originX, float originY,
                                Array pool, int count, Group group) {
        this.originX = originX;
        this.originY = originY;
        this.pool    = pool;
        this.count   = count;
        this.group   = group;
    }

    @Override
    public void execute() {
        // Pre-decrement makes the loop run exactly count times. A count of zero or less spawns
        // nothing.
        int n = count;

        while (--n >= 0) {
            TextureRegion tex = (TextureRegion) pool.random();

            // Spawn 12–48 above the origin
            float ly = originY + MathUtils.random(12.0F, 48.0F);

            // Lifetime of 0.3–0.5 seconds
            float life   = MathUtils.random(0.3F, 0.5F);

            // Random velocity of up to ±300 on each axis
            float dx    = MathUtils.random(-300, 300);
            float dy    = MathUtils.random(-300, 300);
            // These use the int overload of MathUtils.random, so dx, dy and spin are whole
            // numbers. Spin is always positive, from 400 to 900.
            float spin  = MathUtils.random(400, 900);

            // A pooled actor may still hold values from an earlier use, so every field here,
            // including age, is set before the actor is added.
            FadingActor p = Pools.get(FadingActor.class, 100).obtain();
            p.setX(originX);
            p.setY(ly);
            p.speedX  = dx;
            p.speedY  = dy;
            p.lifetime = life;
            p.texture  = tex;
            p.spin = spin;
            p.age = 0;
            group.addActor(p);
        }
    }
}
