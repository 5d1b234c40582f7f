/*
 * Click listener that, on each click, builds a parameter map holding content_type set to button
 * and item_id set to the stored id.
 */
package game.ui.feedback;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.HashMap;
import java.util.Map;

public class ButtonAnalyticsListener extends ClickListener {
	public String itemId;

	public ButtonAnalyticsListener(String itemId) {
		this.itemId = itemId;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		new HashMap<>(Map.of("content_type", "button")).put("item_id", itemId);
	}
}
