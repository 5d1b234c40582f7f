/*
 * Moves an actor by its velocity each frame, but only while it is moving, the shared flag is
 * enabled and the board is not dimmed.
 */
package app.effects;

import app.ingame.hud.GameBoard;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class DriftingActor extends Actor {
    public static boolean enabled;
    public float velocityY,velocityX,widthVelocity,heightVelocity;
    public boolean moving;
    @Override
    public void act(float delta) {
        super.act(delta);
        if(moving&& enabled && !GameBoard.instance.isDimmed()){
            // A long frame moves it at most 1/50 s worth.
            delta =Math.min(delta,1f/50);
            setX(getX() + (velocityX *delta));
            float drift = 0*delta;
            setY(getY() + (velocityY *delta) + delta*drift);
            velocityX += drift;
            velocityY += drift;
        }
    }
}
