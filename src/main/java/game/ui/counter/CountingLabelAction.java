/*
 * Animates a scene2d Label's integer text from its current number to a target over the action's
 * duration.
 */
package game.ui.counter;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class CountingLabelAction extends TemporalAction {
	public Label label;
	public int targetValue;
	public int startValue;

	public CountingLabelAction(Label label, int targetValue) {
		super();
		this.label = label;
		this.targetValue = targetValue;
		// The start comes from the label's text at construction, so that text must be a plain
		// integer or parseInt throws NumberFormatException.
		startValue=Integer.parseInt(label.getText().toString());
	}

	@Override
	public void update(float percent) {
		Interpolation easing = Interpolation.linear;
		float start = startValue;
		// The value is truncated toward zero: from 0 to 10 at percent 0.55 gives 5.5, shown as 5.
		int num=(int) easing.apply(start, targetValue, percent);
		label.setText(Integer.toString(num));
	}
}
