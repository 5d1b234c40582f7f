/*
 * Converts density-independent pixel values to physical pixels using the system display metrics,
 * through one shared instance.
 */
package app.game;

import android.content.res.Resources;
import android.util.TypedValue;

import app.lib.display.DimensionConverter;

public final class DensityConverter implements DimensionConverter {

    public static final DensityConverter INSTANCE = new DensityConverter();

    @Override
    public float toPixels(float v) {
        // System metrics are used instead of an activity's, so 10 dp at density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, Resources.getSystem().getDisplayMetrics());
    }
}
