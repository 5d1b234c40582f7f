package app.game.hud.panel;

import app.display.DisplayInfo;
import c.c.a.r.q.o;

public class DensityScaledImage extends ScaledImage {
    public DensityScaledImage(o region) {
        super(region, 1 / densityDivisor());
    }

    private static float densityDivisor() {
        float density = DisplayInfo.getDensity();
        if (density >= 2.0F) {
            return 2.0F;
        }
        return density >= 1.5F ? 1.5F : 1.0F;
    }
}
