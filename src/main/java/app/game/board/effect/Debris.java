/*
 * Pooled actors launched with a velocity and spin, pulled down by a constant 1920 acceleration,
 * drawn centered and freed once off-screen. Both factories call initPool so the static set exists
 * before a piece joins it; act later takes the piece out of the set, the stage and the pool
 * together.
 */
package app.game.board.effect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import app.effects.ActorRenderer;
import app.game.boot.GameHelper;

import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashSet;

// Flying sprite — moves under gravity, spins, and is freed once off-screen.
public class Debris extends Actor implements Pool.Poolable {

    // Physics state
    public float velocityX;
    public float velocityY;
    public float spin; // degrees/sec
    public TextureRegion sprite;
    // Cached radius for off-screen test.
    public float radius;

    // ---------- Factory ----------

    // Random velocity and spin, on lane 0.
    public static Debris spawnRandom(TextureRegion sprite, float x, float y) {
        initPool();
        // Vertical speed from -240 to 640 sends most pieces upward; spin is up to 900 degrees per
        // second either way.
        Debris piece = spawn(sprite, x, y,
            MathUtils.random(-320, 320),
            MathUtils.random(-240, 640),
            MathUtils.random(-900, 900),
            0);
        return piece;
    }

    public static Debris spawn(TextureRegion sprite, float spawnX, float spawnY,
                                                float velX, float velY, float spin, int lane) {
        initPool();
        Debris piece = Pools.get(Debris.class, 100).obtain();
        debris.add(piece);
        piece.setX(spawnX);
        piece.setY(spawnY);
        // Pooled pieces keep their old rotation and velocities, and reset clears only the sprite,
        // so all of them are set here.
        piece.setRotation(0f);
        piece.velocityX = velX;
        piece.velocityY = velY;
        piece.spin = spin;
        piece.setSprite(sprite);
        GamePlayScreen.instance.addToLane(piece, lane);
        return piece;
    }

    // ---------- Actor lifecycle ----------

    @Override
    public void act(float dt) {
        super.act(dt);
        // The move uses the velocity from the start of the frame; velocity is updated only
        // afterwards.
        moveBy(velocityX * dt, GameHelper.distanceAfter(velocityY, -1920.0F, dt));
        velocityY = -1920.0F * dt + velocityY;
        rotateBy(spin * dt);

        // Remove when fully off-screen to the left, right or bottom.
        if (getX() < -radius
            || getX() > (Gdx.graphics.getWidth() - GameHelper.getUiScale() * 480) / 2.0F / GameHelper.getUiScale() + 480.0F + radius
            || getY() < -radius) {
            // There is no top check, since upward pieces fall back. Right bound example: width
            // 1080 and UI scale 1.5 give (1080 - 720) / 2 / 1.5 + 480 = 600, plus radius.
            debris.remove(this);
            remove();
            Pools.free(this);
        }
    }

    @Override
    public void draw(Batch batch, float alpha) {
        ActorRenderer.drawCentered(batch, sprite, getX(), getY(), getRotation());
    }

    public void setSprite(TextureRegion region) {
        sprite = region;
        int w = region.getRegionWidth();
        int h = region.getRegionHeight();
        // This is the full diagonal, e.g. 50 for a 30 by 40 region, which gives a generous
        // off-screen margin.
        radius = (float) Math.sqrt(h * h + w * w);
    }

    // ---------- Pool ----------

    public static boolean initialized;
    public static HashSet<Debris> debris;

    public static void initPool() {
        // The set is created only once; later calls keep it.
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
