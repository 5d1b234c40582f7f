/*
 * Runnable run at the end of a coral's flight: it plays sound 81 and attaches a pooled collect
 * particle to the gem in the effect group.
 */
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
        EffectGroup layer = GamePlayScreen.instance.effectGroup;
        // The particle sits a third of the gem's scaled width and height from the gem's origin,
        // matching the size the gem shrinks to during the flight.
        float offsetX = actor.getWidth() * EffectSpawner.getCellScale() / 3.0F;
        float offsetY = actor.getHeight() * EffectSpawner.getCellScale() / 3.0F;
        layer.addEntry(particle, actor, offsetX, offsetY);
    }

    public ShowCellEffectTask(Gem gem) {
        this.gem = gem;
    }
}
