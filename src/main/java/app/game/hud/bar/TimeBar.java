/*
 * Shows the time left as a line image that shrinks with the remaining share of totalTime. act
 * polls GameStateHolder.timeLeft and calls setProgress when it changes. setProgress turns the time
 * into a 0..1 ratio and applies it to both the region's right U edge and the fill width, so the
 * texture is cropped rather than stretched.
 */
package app.game.hud.bar;

import app.effects.ScaledRegion;
import app.game.GameContext;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;
import game.state.GameStateHolder;

public class TimeBar extends ProgressBar {

    public TextureRegion timeLine;
    public Image fill;
    public float totalTime;
    public float elapsed;
    public float fullWidth;
    public float timeLineWidth;
    public float timeLineStart;
    public float ratio;

    public TimeBar() {
        timeLine = new TextureRegion(GameContext.instance.resourceLoader.getRegion("game-screen", "time-line"));
        timeLineStart = timeLine.getU();
        // Holds the region's right edge U2, not a width; setProgress interpolates between U and
        // this value.
        timeLineWidth = timeLine.getU2();

        Image topBorder = new Image(new ScaledRegion(GameContext.instance.resourceLoader.getRegion("game-screen", "upper-border-time"), 0.712f), Scaling.stretch, Align.center);
        fill = new Image(new ScaledRegion(timeLine, 0.712f), Scaling.stretch, Align.center);
        fullWidth = fill.getWidth();

        throw null;
    }

    /**
     * The argument is ignored.
     */
    public TimeBar(int i) {
        this();
    }

    @Override
    public void act(float delta) {
        float current = GameStateHolder.timeLeft;
        if (elapsed != current) {
            setProgress(current);
            throw null;
        }

        super.act(delta);
    }

    @Override
    public void setProgress(float progress) {
        elapsed = progress;
        // totalTime must be positive. With 60, an elapsed value of 75 clamps to ratio 1 and 30
        // gives 0.5.
        float newRatio = MathUtils.clamp(elapsed, 0, totalTime) / totalTime;
        if (!MathUtils.isEqual(newRatio, ratio)) {
            ratio = newRatio;
            // With U 0.2, U2 0.6 and ratio 0.5, the new U2 is 0.2 + 0.4 × 0.5 = 0.4.
            timeLine.setU2(timeLineStart + (timeLineWidth - timeLineStart) * ratio);
            fill.setWidth(fullWidth * ratio);
        }

        // Minutes and seconds, so 125 seconds gives "02:05".
        String.format("%02d:%02d", (int)elapsed / 60, (int)elapsed % 60);
        throw null;
    }

}
