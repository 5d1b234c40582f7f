/*
 * Trail listener that binds one gem and its trail id to the shared effect state; it only stores
 * the three values it is given.
 */
package game.board.effects;

import app.effects.trail.TrailEffect;
import game.gem.actor.Gem;

public final class PieceEventHandler implements TrailEffect.TrailListener {
    public final EffectState state;
    public final Gem piece;
    public final int trailId;

    public PieceEventHandler(EffectState state, Gem piece, int trailId) {
        this.state = state;
        this.piece = piece;
        this.trailId = trailId;
    }
}
