package app.lib.display;

/**
 * Converts a value to pixels; implementations define the source unit.
 */
public interface DimensionConverter {

    float toPixels(float v);
}
