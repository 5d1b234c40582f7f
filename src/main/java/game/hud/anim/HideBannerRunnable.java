/*
 * Removes the level-complete banner from its parent, then passes the stored slot to the callback,
 * so the callback sees the banner already detached.
 */
package game.hud.anim;

public final class HideBannerRunnable implements Runnable {
   public final LevelCompleteBanner banner;

   public final BoardOverlay.SlotCallback callback;

   public final int slot;

   @Override
   public final void run() {
      this.banner.remove();
      this.callback.accept(this.slot);
   }

   public HideBannerRunnable(LevelCompleteBanner banner, BoardOverlay.SlotCallback callback, int slot) {
      this.banner = banner;
      this.callback = callback;
      this.slot = slot;
   }
}
