/*
 * Shows a fraction from 0 to 1 by shrinking the image width and the texture's right U coordinate
 * together, so the region is cropped rather than squashed.
 */
package app.effects;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class ProgressBar extends Image
{
    public boolean snap;
    public ScaledRegion bar;
    public float startValue, endValue,fullWidth;
    public double target,current;

    public ProgressBar(ScaledRegion background)
    {
        super(background, Scaling.stretch, Align.center);
        this.bar = background;
        startValue = background.source.getU();
        endValue = background.source.getU2();
        fullWidth= getPrefWidth();
    }

    @Override
    public void act(float delta){
        super.act(delta);
        // Eases a fifth of the remaining gap per frame: from 0 toward 1 it reads 0.2, then 0.36.
        // snap jumps straight to target for one frame.
        current = snap ? (target) : current + (target-current)/5;
        setWidth((float) (fullWidth * current));
        bar.source.setU2((float) (startValue+(endValue-startValue)*current));
        snap = false;
    }
}
