/*
 * Moves a scene2d actor along a Catmull-Rom spline: begin applies the public duration and
 * interpolation, and update places the target at the spline point for the eased percent.
 */
package app.effects.anim;

import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class SplinePathAction extends TemporalAction {
    public final CatmullRomSpline<Vector2> spline = new CatmullRomSpline<>();
    public boolean looping;
    public float duration;
    public Interpolation interpolation;
    private final Vector2 point = new Vector2();

    @Override
    protected void begin() {
        setDuration(duration);
        setInterpolation(interpolation);
    }

    @Override
    protected void update(float percent) {
        spline.valueAt(point, percent);
        target.setPosition(point.x, point.y);
    }

    @Override
    public boolean act(float delta) {
        // super.act is true only on the finishing frame; a looping action restarts there and
        // returns false, so it never completes.
        if (!super.act(delta)) return false;
        if (looping) restart();
        return !looping;
    }
}
