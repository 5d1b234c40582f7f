/*
 * Forwards reset and dispose to every panel in a keyed child map, so one call resets or tears down
 * the whole set.
 */
package game.hud;

import java.util.HashMap;
import java.util.Map;

public class OverlayGroup extends OverlayPanel {

    public Map<String, OverlayPanel> children = new HashMap<>();

    public void reset() {

        for (OverlayPanel child : children.values()) {
            child.reset();
        }
    }

    @Override
    public void dispose() {
        for (OverlayPanel child : children.values()) {
            child.dispose();
        }
        // Cleared after the loop, because removing HashMap entries while iterating its values
        // would throw.
        children.clear();
    }
}
