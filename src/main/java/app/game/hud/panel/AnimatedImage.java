package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;

public class AnimatedImage extends OverlayPanel {

    public c.c.a.u.a.k.g animation;

    public AnimatedImage(String atlasKey, String imgKey, c.c.a.r.a animationTimes, int align) {
        animation = GameContext.newTypingLabel(atlasKey, imgKey, animationTimes);
        animation.q(align);
        animation.o();

        addActor(animation);
        setSize(animation.getWidth(), animation.getHeight());
    }
}
