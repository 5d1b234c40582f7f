/*
 * Runnable that pops a sprite image over one gem by adding it to the board's sparks group, growing
 * it and then removing it.
 */
package game.board.effects;

import app.game.board.effect.SpriteHolder;
import game.gem.actor.Gem;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public final class ScorePopup implements Runnable {
    public final EffectState state;
    public final Gem piece;

    @Override
    public final void run() {
        Gem gem = this.piece;
        Group sparks = this.state.board.sparks;
        float centerX = gem.getCenterX();
        float centerY = gem.getCenterY();
        Actor img = new Image(SpriteHolder.sprite);
        img.setOrigin(Align.center);
        img.setColor(1.0F, 1.0F, 1.0F, 0.9F);
        // Offsetting by half the image size centres it on the gem, and the centred origin keeps
        // the scaling about that same point.
        float x = centerX - img.getWidth() / 2.0F;
        float y = centerY - img.getHeight() / 2.0F;
        img.setPosition(x, y);
        img.setScale(0.0F);
        sparks.addActor(img);
        // Scales to 0.8 over 0.3 seconds with a pow3In ease, waits 0.1 seconds, reaches full size
        // in 0.1 seconds, then removes itself, so the image lives about 0.5 seconds.
        img.addAction(
            Actions.sequence(
                Actions.scaleTo(0.8F, 0.8F, 0.3F, Interpolation.pow3In),
                Actions.sequence(Actions.delay(0.1F), Actions.scaleTo(1.0F, 1.0F, 0.1F)),
                Actions.removeActor()
            )
        );
    }

    public ScorePopup(EffectState state, Gem piece) {
        this.state = state;
        this.piece = piece;
    }
}
