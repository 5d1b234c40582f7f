package game.ui.feedback;

import c.c.a.u.a.f_2;
import c.c.a.u.a.l.d_2;

public class ButtonAnalyticsListener extends d_2 {
	public String itemId;

	public ButtonAnalyticsListener(String itemId) {
		this.itemId = itemId;
	}

	@Override
	public void j(f_2 event, float x, float y) {
		c.b.a.a.a.y("content_type", "button").put("item_id", itemId);
	}
}
