/*
 * Holds the mutable state of one pooled sprite particle: motion, size, tint and frame fields, plus
 * damping and fading settings. reset runs from the instance initializer and again whenever a
 * libGDX Pool frees the particle, returning the per-particle fields to their defaults.
 */
package c.f.a.a.l0.i.particles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public class Particle implements Pool.Poolable {


    public float posX;
    public float posY;
    public float velX;
    public float velY;
    public float width;
    public float height;
    public float scaleX;
    public float rotation;
    public float scale;
    public float alpha;
    public float age;

    public float damping = 0.02f;
    public float maxScale = 1.8f;
    public float fadeStart = 0.1f;
    public float fadeRate = 0.06f;
    public float fadeSpeed;

    public TextureRegion frame;
    public Color color;
    public float scaleXBase = 1;
    public float scaleYBase = 1;


    public Vector2 velocity;

    {
        velocity = new Vector2();
        color = new Color(1, 1, 1, 1);
        reset();
    }

    /**
     * damping, maxScale, fadeStart, fadeRate, fadeSpeed, posX, posY and the scale bases are not
     * reset, so a reused particle keeps their last values.
     */
    @Override
    public void reset() {
        velocity.x = 0;
        velocity.y = 0;
        color.set(1, 1, 1, 1);

        frame = null;
        width = 0;
        height = 0;
        scaleX = 0;
        rotation = 0;
        scale = 1;
        alpha = 1;
        age = 0;
        velX = 0;
        velY = 0;
    }
}
