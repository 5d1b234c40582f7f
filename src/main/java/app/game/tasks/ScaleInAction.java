/*
 * Move action that also scales the target linearly, around its center, from its scale at begin to
 * 0.6. For example, at half progress a start scale of 1 gives 0.8.
 */
package app.game.tasks;

import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Align;

public class ScaleInAction extends MoveToAction {

    public float startScale;

    @Override
    public void begin()
    {
        super.begin();
        startScale = target.getScaleX();
        target.setOrigin(Align.center);
    }

    @Override
    public void update(float percent)
    {
        super.update(percent);
        target.setScale((1f - percent)*startScale + percent*0.6f);

    }

}
