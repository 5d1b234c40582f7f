package game.ui.feedback;

import app.assets.SoundManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * convenience class to attach sound effect appearance on click
 */
public class ValueClickListener extends ClickListener {
	public int value;

	public ValueClickListener() {
		this.value = 16;
	}

	public ValueClickListener(int param) {
		value = param;
	}

	@Override
	public void clicked(InputEvent event, float f, float f2) {
		SoundManager.playSound(value);
	}
}
