package game.effects.hyper;

import app.assets.SoundManager;
import app.ingame.hud.GameBoard;
import app.game.effects.EffectSpawner;
import app.effects.textures.EffectTextures;
import game.gem.actor.Gem;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public final class AfterSwapTask implements Runnable {

  public final Gem target;
  public final HyperAction owner;

  public AfterSwapTask(HyperAction owner, Gem target) {
    this.owner = owner;
    this.target = target;
  }

  @Override
  public final void run() {
    HyperAction theOwner = owner;
    Gem myTargetGem = target;

    // spawn an explosion sprite that depends on the piece's type
    int type = myTargetGem.type;
    float x = theOwner.originX;
    float y = theOwner.originY;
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
    GameBoard level = theOwner.level;
    level.dimHolds.release(theOwner.moveId);
    if (!level.dimHolds.isInUse()) {
      level.dimmer.fadeOut(0.2f);
      Array<Actor> snd = level.gemLayer.overlayGroup.getChildren();
      while (snd.size > 0) {
        Gem gem = (Gem) snd.peek();
        level.gemLayer.gemGroup.addActor(gem);
        gem.matched = false;
      }
    }

    //shake the screen
    level.shakeEnabled = true;
    level.shakeDamping = 0.85f;
    level.shakeStrength += 2;
    level.springStrength = 1;

    theOwner.releaseCell(myTargetGem, 0);
    myTargetGem.releaseRef();
    SoundManager.playSound(56);

    if (theOwner.ready) {
      theOwner.target.releaseRef();
      theOwner.target.setDying(true);
      if (theOwner.target.type != 4) {
        theOwner.target.swapWith(0, myTargetGem, null);
      }
      theOwner.target.startEffect(0);
      theOwner.releaseCell(theOwner.target, 0f);
    }
    theOwner.done = true;
  }
}
