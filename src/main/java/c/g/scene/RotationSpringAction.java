/*
 * Damped spring wobble: each step rotates the actor by velocity and pulls velocity back toward
 * startRotation. Once elapsed exceeds duration, the actor snaps back and the action ends.
 */
package c.g.scene;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RotationSpringAction extends Action {
    public float duration;
    public float velocity;
    public float elapsed;
    public float startRotation;
    public boolean initialized;

    @Override
    public boolean act(float delta) {
        boolean retval = false;

        if (elapsed == 0 && !initialized) {
            startRotation = this.actor.getRotation();
        }

        if (elapsed > duration) {
            this.actor.setRotation(startRotation);
            return true;
        }

        float rotation = this.actor.getRotation();
        // Example: start 0, velocity 10: rotation becomes 10 and velocity 10 - 1.5 = 8.5; velocity
        // is applied per step, not scaled by delta.
        float acceleration = (startRotation - rotation) * 0.03F;
        acceleration -= 0.15F * velocity;
        this.actor.setRotation(this.actor.getRotation() + velocity);
        velocity += acceleration;
        elapsed += delta;

        return retval;
    }

    @Override
    public void restart() {
        velocity = 0;
        this.elapsed = 0;
    }
}
