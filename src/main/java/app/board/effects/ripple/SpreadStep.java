/*
 * Deferred per-piece hit from a ripple. It carries the origin's color and type captured when
 * scheduled and, when run, either explodes the gem or starts effect 20 on it.
 */
package app.board.effects.ripple;

import game.gem.actor.Gem;
import game.gem.actor.GemUtil;

public final class SpreadStep implements Runnable {
    public final Gem gem;
    public final int color;
    public final int type;

    @Override
    public final void run() {
        Gem gem = this.gem;
        int color = this.color;
        int type = this.type;
        if (gem.isDying() || gem.isLocked()) {
            return;
        }

        if (!GemUtil.canExplode(gem)) {
            gem.startEffect(20);
        } else {
            gem.explode(0.0F, color, type, null);
        }

        // Type 4 and locked gems are left alive after the hit.
        if (gem.type != 4 && !GemUtil.isLockedGem(gem)) {
            gem.setDying(true);
        }

    }

    public SpreadStep(Gem gem, int color, int type) {
        this.gem = gem;
        this.color = color;
        this.type = type;
    }
}
