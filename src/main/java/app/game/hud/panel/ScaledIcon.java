/*
 * An icon loaded from a resolution-suffixed path, shrunk by the UI scale (0.5 at 2 or more, 0.75
 * at 1.5 or more, else 1).
 */
package app.game.hud.panel;

import app.game.boot.GameHelper;

public class ScaledIcon extends ScaledImage {
    public ScaledIcon(String name, String iconPath, int borderSize) {
        super(name, GameHelper.addResolutionSuffix(iconPath), 1.0F, borderSize);
        scale = 1.0F;
        if (GameHelper.getUiScale() >= 2.0F) {
            scale = 0.5F;
        } else if (GameHelper.getUiScale() >= 1.5F) {
            scale = 0.75F;
        }

        image.setScale(scale);
        // The actor is sized to the scaled image, so a 128×128 image at scale 0.5 takes up 64×64.
        float width = image.getWidth() * image.getScaleX();
        float height = image.getHeight() * image.getScaleY();
        setSize(width, height);
    }
}
