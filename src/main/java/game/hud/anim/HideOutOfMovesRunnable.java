/*
 * Removes the out-of-moves label from its parent, then passes the stored slot to the callback, so
 * the callback sees the label already detached.
 */
package game.hud.anim;

public final class HideOutOfMovesRunnable implements Runnable {
   public final OutOfMovesLabel label;

   public final BoardOverlay.SlotCallback callback;

   public final int slot;

   @Override
   public final void run() {
      this.label.remove();
      this.callback.accept(this.slot);
   }

   public HideOutOfMovesRunnable(OutOfMovesLabel label, BoardOverlay.SlotCallback callback, int slot) {
      this.label = label;
      this.callback = callback;
      this.slot = slot;
   }
}
