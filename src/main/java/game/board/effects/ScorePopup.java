package game.board.effects;

import app.game.board.effect.SpriteHolder;
import game.gem.actor.Gem;
import c.c.a.t.f_2;
import c.c.a.u.a.b;
import c.c.a.u.a.e_2;
import c.c.a.u.a.k.d_2;
import shared.util.Utils;

public final class ScorePopup implements Runnable {
    public final EffectState state;
    public final Gem piece;

    @Override
    public final void run() {
        EffectState effect = this.state;
        Gem gem = this.piece;
        e_2 sparks = effect.board.sparks;
        float centerX = gem.getCenterX();
        float centerY = gem.getCenterY();
        b img = new d_2(SpriteHolder.sprite);
        img.setOrigin(1);
        img.setColor(1.0F, 1.0F, 1.0F, 0.9F);
        float x = centerX - img.getWidth() / 2.0F;
        float y = centerY - img.getHeight() / 2.0F;
        img.setPosition(x, y);
        img.setScale(0.0F);
        sparks.addActor(img);
        img.addAction(
            Utils.sequence(
                Utils.scaleToInterpolated(0.8F, 0.8F, 0.3F, f_2.l),
                Utils.sequenceOfTwo(Utils.delay(0.1F), Utils.scaleTo(1.0F, 1.0F, 0.1F)),
                Utils.removeActor()
            )
        );
    }

    public ScorePopup(EffectState state, Gem piece) {
        this.state = state;
        this.piece = piece;
    }
}
