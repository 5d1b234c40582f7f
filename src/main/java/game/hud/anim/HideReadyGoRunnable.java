/*
 * Removes the ready-go panel from its parent, then passes the stored slot to the callback, so the
 * callback sees the panel already detached.
 */
package game.hud.anim;

public final class HideReadyGoRunnable implements Runnable {
   public final ReadyGoPanel panel;

   public final BoardOverlay.SlotCallback callback;

   public final int slot;

   @Override
   public final void run() {
      this.panel.remove();
      this.callback.accept(this.slot);
   }

   public HideReadyGoRunnable(ReadyGoPanel panel, BoardOverlay.SlotCallback callback, int slot) {
      this.panel = panel;
      this.callback = callback;
      this.slot = slot;
   }
}
