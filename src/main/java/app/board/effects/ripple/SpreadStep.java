package app.board.effects.ripple;

import game.gem.actor.Gem;
import game.gem.actor.GemUtil;

public final class SpreadStep implements Runnable {
    public final Gem cell;
    public final int row;
    public final int column;

    @Override
    public final void run() {
        Gem gem = this.cell;
        int color = this.row;
        int type = this.column;
        if (gem.isDying() || gem.isLocked()) {
            return;
        }

        if (!GemUtil.canExplode(gem)) {
            gem.startEffect(20);
        } else {
            gem.explode(0.0F, color, type, null);
        }

        if (gem.type != 4 && !GemUtil.isLockedGem(gem)) {
            gem.setDying(true);
        }

    }

    public SpreadStep(Gem cell, int row, int column) {
        this.cell = cell;
        this.row = row;
        this.column = column;
    }
}
