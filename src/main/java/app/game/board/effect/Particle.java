/*
 * Abstract particle state advanced one step per update call. Each step changes the offset by
 * jitter of random sign, damping against velocity and a pull of 0.6 times the offset back toward
 * zero. The new offset is then added to the velocity, which is clamped to ±15.
 */
package app.game.board.effect;

import com.badlogic.gdx.math.MathUtils;

public abstract class Particle {
    public float offsetX;
    public float offsetY;
    public float velocityX;
    public float velocityY;
    public float damping;
    public float jitter;
    public float decay;

    public void update(float delta) {
        float accelX = -velocityX * 1.4f * damping + (2 * jitter * (Math.random() < 0.5f ? 1 : -1))
                - offsetX * 0.6f;
        float accelY = -velocityY * 1.4f * damping + (2 * jitter * (Math.random() < 0.5f ? 1 : -1))
                - offsetY * 0.6f;

        offsetX +=  accelX;
        offsetY += accelY;

        // Halves damping when the unclamped velocity exceeds 15 in magnitude, e.g. 14 plus offset
        // 2 gives 16.
        if((velocityX + offsetX > 15f || velocityX + offsetX < -15f) ||
                (velocityY + offsetY > 15f || velocityY + offsetY < -15f))
            damping *= 0.5f;
        velocityX = MathUtils.clamp(velocityX + offsetX, -15f, 15f);
        velocityY = MathUtils.clamp(velocityY + offsetY, -15f, 15f);
        jitter *= decay;
    }
}
