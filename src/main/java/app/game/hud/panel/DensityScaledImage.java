/*
 * An image drawn at the inverse of the screen density, snapped down to 1, 1.5 or 2.
 */
package app.game.hud.panel;

import app.display.DisplayInfo;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DensityScaledImage extends ScaledImage {
    public DensityScaledImage(TextureRegion region) {
        super(region, 1 / densityDivisor());
    }

    private static float densityDivisor() {
        float density = DisplayInfo.getDensity();
        if (density >= 2.0F) {
            return 2.0F;
        }
        // For example, density 1.75 gives divisor 1.5 and scale 1/1.5 ≈ 0.67, while any density
        // below 1.5 gives 1.
        return density >= 1.5F ? 1.5F : 1.0F;
    }
}
