/*
 * Shows four pulsing arrows around a hinted gem. showHint fades the widget in on the gem, act
 * keeps it on the gem's centre, and hideHint fades it out and then hides it. The elapsed timer
 * drives both the pulse and a three-second limit, after which act hides the hint.
 */
package app.ingame.hud;

import app.game.Dimensions;
import app.game.GameContext;
import app.effects.ActorRenderer;
import game.gem.actor.Gem;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.VisibleAction;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;

public class HinterWidget extends Actor {

    public Gem hintTarget;
    public TextureRegion hintRegion;
    /**
     * Seconds since showHint; draw advances it, so it grows only while the widget is drawn.
     */
    public float elapsed;

    public HinterWidget() {
        this.elapsed = 0.0f;
        this.hintRegion = GameContext.getAtlas("in_game").findRegion("hinter");
        this.setVisible(false);
    }

    @Override
    public void act(float dt) {
        super.act(dt);

        // Follow a live target for up to three seconds, otherwise fade out.
        if (elapsed < 3.0f) {
            // Since && binds tighter than ||, the widget stays put when there is no target, or
            // when the target is not dying and still has a cell.
            if (hintTarget == null || !hintTarget.isDying() && hintTarget.cell != null) {
                if (this.hintTarget != null) {
                    this.setPosition(this.hintTarget.getCenterX(), this.hintTarget.getCenterY());
                }
                return;
            }
        }
        // hideHint does nothing once hintTarget is null, so calling it every frame after the
        // timeout queues only one fade.
        hideHint();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        this.elapsed += ((AndroidGraphics) Gdx.graphics).getDeltaTime();
        // The arrows sit half a cell from the centre with a ±3 px swing over a 0.6 s period: 3 px
        // further out at elapsed 0 and 3 px closer at 0.3.
        final float distance = Dimensions.cellSize / 2.0f + 3.0f * MathUtils.cosDeg(this.elapsed / 0.6f * 360.0f);
        final float ox = this.getX();
        final float oy = this.getY();

        ActorRenderer.releaseAlpha(batch);

        // The actor's alpha times parentAlpha lets the fadeIn and fadeOut actions show on the
        // arrows.
        Color c = this.getColor();
        ((SpriteBatch) batch).setColor(c.r, c.g, c.b, c.a * parentAlpha);

        // draw n,s,e,w arrows
        ActorRenderer.drawCentered((SpriteBatch) batch, this.hintRegion, ox, oy + distance, 0.0f);
        ActorRenderer.drawCentered((SpriteBatch) batch, this.hintRegion, ox, oy - distance, 180.0f);
        ActorRenderer.drawCentered((SpriteBatch) batch, this.hintRegion, ox - distance, oy, 90.0f);
        ActorRenderer.drawCentered((SpriteBatch) batch, this.hintRegion, ox + distance, oy, 270.0f);

        ActorRenderer.popAlpha((SpriteBatch) batch);
    }

    public void showHint(final Gem gem) {
        if (gem != null) {
            this.hintTarget = gem;
            // Cancels any pending fade-out and hide, which would otherwise make the new hint
            // invisible.
            this.clearActions();
            this.setVisible(true);
            this.getColor().a = 0.0f;
            this.addAction(Actions.fadeIn(0.6f));
            this.elapsed = 0.0f;
        } else {
            this.hideHint();
        }
    }

    public void hideHint() {
        if (this.hintTarget != null) {
            this.hintTarget = null;
            final AlphaAction fadeOut = Actions.fadeOut(0.3f);
            final VisibleAction hide = Actions.action(VisibleAction.class);
            hide.setVisible(false);
            this.addAction(Actions.sequence(fadeOut, hide));
        }
    }
}
