/*
 * Sets the flyer's busy flag when run; the completion runnables in this package clear it again.
 */
package game.hud.anim;

public final class FlyerArmRunnable implements Runnable {
   public final ItemFlyer flyer;

   @Override
   public final void run() {
      this.flyer.busy = true;
   }

   public FlyerArmRunnable(ItemFlyer flyer) {
      this.flyer = flyer;
   }
}
