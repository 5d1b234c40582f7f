package app.board.effects;

import app.assets.SoundManager;
import app.game.effects.EffectSpawner;
import c.g.scene.EffectGroup;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zentafen.three.game.screens.GamePlayScreen;
import game.gem.actor.Gem;

public final class ShowCellEffectTask implements Runnable {
    public final Gem gem;
    @Override
    public final void run() {
        Actor actor = this.gem;
        SoundManager.playSound(81);
        ParticleEffectPool.PooledEffect particle = EffectSpawner.coralCollectEffects.obtain();
        particle.reset(true);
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

    public ShowCellEffectTask(Gem gem) {
        this.gem = gem;
    }
}
