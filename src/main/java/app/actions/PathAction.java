/*
 * Moves an actor along a Bezier curve: each update samples the curve at the interpolated progress
 * and places the target's position there; path must be set before the action runs.
 */
package app.actions;

import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class PathAction extends TemporalAction {
    public Bezier<Vector2> path;
    /**
     * Reused for every sample, so update allocates nothing.
     */
    private final Vector2 point = new Vector2();

    @Override
    protected void update(float percent) {
        path.valueAt(point, percent);
        target.setPosition(point.x, point.y);
    }
}
