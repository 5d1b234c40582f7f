/*
 * Converts dp to pixels through the shared DensityConverter instance.
 */
package platform.shared;

import app.game.DensityConverter;

public class DisplayUnits {

    public static float toPixels(float dp) {
        return DensityConverter.INSTANCE.toPixels(dp);
    }
}
