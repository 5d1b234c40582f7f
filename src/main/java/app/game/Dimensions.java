/*
 * Mutable static layout sizes shared across the game; cellSize works out to 480 / 8 = 60.
 */
package app.game;

public class Dimensions {
    public static float headerHeight = 723;
    public static float footerHeight = 90;
    public static float bottomMargin = 150;
    public static float viewportWidth = 640;
    public static float bannerHeight = 160;
    public static float contentWidth = 612;
    public static float cellSize = (480) / 8f;
}
