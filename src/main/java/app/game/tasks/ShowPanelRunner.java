/*
 * Runnable that plays a sound and returns the given effect layer to its pool, whose reset detaches
 * the layer. It then notifies the active listener registry of a merge.
 */
package app.game.tasks;

import app.assets.SoundManager;
import com.badlogic.gdx.utils.Pools;
import game.board.tracking.ListenerRegistry;

public final class ShowPanelRunner implements Runnable {

    public final EffectLayer panel;

    public ShowPanelRunner(EffectLayer panel) {
        this.panel = panel;
    }



    @Override
    public final void run() {
        SoundManager.playSound(81);
        Pools.free(panel);
        ListenerRegistry.getActive().onCellMerged(null, 16, 0, false);
    }
}
