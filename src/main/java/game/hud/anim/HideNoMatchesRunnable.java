/*
 * Removes the no-more-matches label from its parent, then passes the stored slot to the callback,
 * so the callback sees the label already detached.
 */
package game.hud.anim;

public final class HideNoMatchesRunnable implements Runnable {
   public final NoMoreMatchesLabel label;

   public final BoardOverlay.SlotCallback callback;

   public final int slot;

   @Override
   public final void run() {
      this.label.remove();
      this.callback.accept(this.slot);
   }

   public HideNoMatchesRunnable(NoMoreMatchesLabel label, BoardOverlay.SlotCallback callback, int slot) {
      this.label = label;
      this.callback = callback;
      this.slot = slot;
   }
}
