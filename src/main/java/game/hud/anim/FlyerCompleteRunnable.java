/*
 * Ends a flyer's trip by detaching it, stopping its actions, reporting the stored slot to the
 * callback and playing a sound.
 */
package game.hud.anim;

import app.assets.SoundManager;

public final class FlyerCompleteRunnable implements Runnable {
   public final ItemFlyer flyer;

   public final BoardOverlay.SlotCallback callback;

   public final int slot;

   @Override
   public final void run() {
      ItemFlyer flyer = this.flyer;
      flyer.remove();
      flyer.clearActions();
      callback.accept(slot);
      SoundManager.playSound(33);
      // Cleared last, so the flyer still reads as busy while the callback and sound run.
      flyer.busy = false;
   }

   public FlyerCompleteRunnable(ItemFlyer flyer, BoardOverlay.SlotCallback callback, int slot) {
      this.flyer = flyer;
      this.callback = callback;
      this.slot = slot;
   }
}
