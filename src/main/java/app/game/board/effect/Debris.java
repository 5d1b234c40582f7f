package app.game.board.effect;

import c.c.a.p.a.j;
import c.c.a.r.q.o;
import c.c.a.v.u;
import c.c.a.v.v;
import c.g.n;
import app.effects.ActorRenderer;
import app.game.boot.GameHelper;

import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashSet;

// Flying sprite — moves under gravity, spins, and is freed once off-screen.
public class Debris extends c.c.a.u.a.b implements u.a {

    // Physics state
    public float velocityX;
    public float velocityY;
    public float spin; // degrees/sec
    public o sprite;
    // Cached radius for off-screen test.
    public float radius;

    // ---------- Factory ----------

    // Random velocity and spin, on lane 0.
    public static Debris spawnRandom(o sprite, float x, float y) {
        initPool();
        Debris d = spawn(sprite, x, y,
            c.c.a.t.g.m(-320, 320),
            c.c.a.t.g.m(-240, 640),
            c.c.a.t.g.m(-900, 900),
            0);
        return d;
    }

    public static Debris spawn(o sprite, float spawnX, float spawnY,
                                                float velX, float velY, float spin, int lane) {
        initPool();
        Debris d = (Debris) v.b(Debris.class, 100).d();
        debris.add(d);
        d.setX(spawnX);
        d.setY(spawnY);
        d.setRotation(0f);
        d.velocityX = velX;
        d.velocityY = velY;
        d.spin = spin;
        d.setSprite(sprite);
        GamePlayScreen.instance.addToLane(d, lane);
        return d;
    }

    // ---------- Actor lifecycle ----------

    @Override
    public void act(float dt) {
        super.act(dt);
        moveBy(velocityX * dt, GameHelper.distanceAfter(velocityY, -1920.0F, dt));
        velocityY = -1920.0F * dt + velocityY;
        rotateBy(spin * dt);

        // Remove when fully off-screen to the left, right or bottom.
        if (getX() < -radius
            || getX() > (((j) c.a.a.e.a.a.b_3).b_3 - n.a() * 480) / 2.0F / n.a() + 480.0F + radius
            || getY() < -radius) {
            debris.remove(this);
            remove();
            v.a(this);
        }
    }

    @Override
    public void draw(c.c.a.r.q.b b, float alpha) {
        ActorRenderer.drawCentered(b, sprite, getX(), getY(), getRotation());
    }

    public void setSprite(o s) {
        sprite = s;
        int w = s.f;
        int h = s.g_2;
        radius = (float) Math.sqrt(h * h + w * w);
    }

    // ---------- Pool ----------

    public static boolean initialized;
    public static HashSet<Debris> debris;

    public static void initPool() {
        if (!initialized) {
            debris = new HashSet<>();
        }
        initialized = true;
    }

    @Override
    public void reset() {
        sprite = null;
    }
}
