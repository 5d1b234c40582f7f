package app.board.effects;

import app.assets.SoundManager;
import app.game.effects.EffectSpawner;
import c.g.scene.EffectGroup;
import c.c.a.r.q.h;
import com.zentafen.three.game.screens.GamePlayScreen;
import game.gem.actor.Gem;

public final class ShowCellEffectTask implements Runnable {
    public final Gem cell;
    @Override
    public final void run() {
        c.c.a.u.a.b actor = this.cell;
        SoundManager.playSound(81);
        h.a particle = (h.a)EffectSpawner.bonusPopG.d();
        particle.n(true);
        EffectGroup layer = GamePlayScreen.instance.hudPanel;
        float size = actor.getWidth();
        float factor = EffectSpawner.getCellScale();
        size *= factor;
        factor = 3.0F;
        float offsetX = size / factor;
        size = actor.getHeight();
        factor = EffectSpawner.getCellScale();
        size *= factor;
        factor = 3.0F;
        layer.addEntry(particle, actor, offsetX, size / factor);
    }

    public ShowCellEffectTask(Gem cell) {
        this.cell = cell;
    }
}
