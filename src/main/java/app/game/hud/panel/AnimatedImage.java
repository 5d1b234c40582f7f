package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class AnimatedImage extends OverlayPanel {

    public Label animation;

    public AnimatedImage(String atlasKey, String imgKey, Color animationTimes, int align) {
        animation = GameContext.newShaderLabel(atlasKey, imgKey, animationTimes);
        animation.setAlignment(align);
        animation.pack();

        addActor(animation);
        setSize(animation.getWidth(), animation.getHeight());
    }
}
