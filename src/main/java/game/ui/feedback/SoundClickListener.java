/*
 * Click listener that plays one sound through SoundManager on each click, either sound 16 by
 * default or the id given; the click position and event are ignored.
 */
package game.ui.feedback;

import app.assets.SoundManager;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * convenience class to attach sound effect appearance on click
 */
public class SoundClickListener extends ClickListener {
	public int soundId;

	public SoundClickListener() {
		this.soundId = 16;
	}

	public SoundClickListener(int sound) {
		soundId = sound;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		SoundManager.playSound(soundId);
	}
}
