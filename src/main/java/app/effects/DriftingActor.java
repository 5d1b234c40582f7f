package app.effects;

import app.ingame.hud.GameBoard;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class DriftingActor extends Actor {
    public static boolean enabled;
    public float velocityY,velocityX,gravity,damping;
    public boolean moving;
    @Override
    public void act(float reward) {
        super.act(reward);
        if(moving&& enabled && !GameBoard.instance.isDimmed()){
            reward =Math.min(reward,1f/50);
            setX(getX() + (velocityX *reward));
            float drift = 0*reward;
            setY(getY() + (velocityY *reward) + reward*drift);
            velocityX += drift;
            velocityY += drift;
        }
    }
}
