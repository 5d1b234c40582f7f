/*
 * Runs the same finishing steps as FlyerCompleteRunnable, but takes the flyer, its callback and
 * its slot from the click listener's owner at run time.
 */
package game.hud.anim;

import app.assets.SoundManager;

public final class FlyerFinishRunnable implements Runnable {
   public final ItemFlyer.FlyerClickListener listener;

   @Override
   public final void run() {
      ItemFlyer flyer = this.listener.owner;
      flyer.remove();
      flyer.clearActions();
      flyer.callback.accept(flyer.slot);
      SoundManager.playSound(33);
      // Cleared last, so the flyer stays busy throughout the callback.
      flyer.busy = false;
   }

   public FlyerFinishRunnable(ItemFlyer.FlyerClickListener listener) {
      this.listener = listener;
   }
}
