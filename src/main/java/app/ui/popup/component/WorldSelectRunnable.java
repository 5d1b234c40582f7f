/*
 * Runnable that sets the current game state's world to the stored WorldInfo, then closes the
 * topmost popup.
 */
package app.ui.popup.component;

import app.game.GameContext;
import app.ui.popup.PopupManager;

import com.zentafen.three.game.screen.world.logic.WorldInfo;

public final class WorldSelectRunnable
implements Runnable {
    /**
     * Fixed at construction, so every run assigns the same world.
     */
    public final WorldInfo world;

    @Override
    public final void run() {
        GameContext.currentState().currentWorld = this.world;
        // Called only after the world is stored.
        PopupManager.getInstance().dismissTop();
    }
    public WorldSelectRunnable(WorldInfo worldInfo) {
        this.world = worldInfo;
    }
}
