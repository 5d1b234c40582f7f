/*
 * Wraps one actor in a group that scales around its center with a half-sine pulse, growing to 1
 * plus amplitude halfway through period and back to 1 at its end. The constructor adds period to
 * elapsed, so nothing pulses until restartIfFinished resets elapsed to zero.
 */
package app.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

public class PulsingActor extends Group {
    public double elapsed,period,amplitude,currentPulse,duration;
    public Actor target;
    public PulsingActor(Actor body, double period, double amplitude){
        this.target = body;
        this.period =period;
        this.amplitude = amplitude;
        addActor(body);
        setSize(target.getWidth(),target.getHeight());
        elapsed+= period;
        setOrigin(Align.center);
    }
    @Override
    public void act(float delta) {
        super.act(delta);
        setSize(target.getWidth(),target.getHeight());
        setOrigin(Align.center);
        elapsed+= delta;
        if(elapsed <= period) {
            // With period 0.5 and amplitude 0.2, at elapsed 0.25 the scale is 1.2.
            currentPulse =Math.sin((Math.PI*(elapsed))/period)*amplitude;
            setScale((float)( 1+  currentPulse));
        }else{
            currentPulse = 0;
            setScale(1);
        }
    }
    public void restartIfFinished(){
        if(elapsed < duration){
            return;
        }
        setSize(target.getWidth(),target.getHeight());
        setOrigin(Align.center);
        elapsed = 0;
    }

}
