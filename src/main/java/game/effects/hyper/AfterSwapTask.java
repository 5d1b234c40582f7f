/*
 * Runs when the source gem's pop sequence ends. It spawns a type-dependent sprite at the hyper
 * origin and releases this move's dim hold; when no holds remain, it fades the dimmer and returns
 * every overlay gem to the gem group. It then kicks the board shake, frees the source's cell and
 * reference, and consumes the target if launch marked it ready. Last, it sets done, which lets
 * HyperAction.act collect waiting gems and finish.
 */
package game.effects.hyper;

import app.assets.SoundManager;
import app.ingame.hud.GameBoard;
import app.game.effects.EffectSpawner;
import app.effects.textures.EffectTextures;
import game.gem.actor.Gem;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public final class AfterSwapTask implements Runnable {

  public final Gem source;
  public final HyperAction owner;

  public AfterSwapTask(HyperAction owner, Gem source) {
    this.owner = owner;
    this.source = source;
  }

  @Override
  public final void run() {
    HyperAction hyper = owner;
    Gem piece = source;

    // spawn an explosion sprite that depends on the piece's type
    int type = piece.type;
    float x = hyper.originX;
    float y = hyper.originY;
    switch (type) {
      case 16:
        EffectSpawner.spawnSpritesAt(EffectTextures.shieldFrames, x, y, 30);
        break;
      case 4:
        EffectSpawner.spawnSpritesAt(EffectTextures.sparkFrames, x, y, 30);
        break;
      default:
        break;
    }

    //release this move's dim request and undim the board once none are left
    GameBoard level = hyper.level;
    level.dimHolds.release(hyper.moveId);
    if (!level.dimHolds.isInUse()) {
      level.dimmer.fadeOut(0.2f);
      Array<Actor> overlaid = level.gemLayer.overlayGroup.getChildren();
      // Each addActor call detaches the gem from the overlay group, shrinking the array, so the
      // loop drains the group from its last child.
      while (overlaid.size > 0) {
        Gem gem = (Gem) overlaid.peek();
        level.gemLayer.gemGroup.addActor(gem);
        gem.inOverlay = false;
      }
    }

    //shake the screen
    level.shakeEnabled = true;
    level.shakeDamping = 0.85f;
    level.shakeStrength += 2;
    level.springStrength = 1;

    hyper.releaseCell(piece, 0);
    piece.releaseRef();
    SoundManager.playSound(56);

    if (hyper.ready) {
      hyper.target.releaseRef();
      hyper.target.setDying(true);
      if (hyper.target.type != 4) {
        hyper.target.explodeWith(0, piece, null);
      }
      hyper.target.startEffect(0);
      hyper.releaseCell(hyper.target, 0f);
    }
    hyper.done = true;
  }
}
