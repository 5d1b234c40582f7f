/*
 * Reports the display density as the game's UI scale from GameHelper.getUiScale.
 */
package app.display;

import app.game.boot.GameHelper;

public class DisplayInfo {

    public static float getDensity() {
        return GameHelper.getUiScale();
    }
}
