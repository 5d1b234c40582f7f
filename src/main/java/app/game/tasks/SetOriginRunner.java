/*
 * Runnable that moves an image's origin to its center, so that later scaling or rotation pivots
 * there.
 */
package app.game.tasks;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public final class SetOriginRunner implements Runnable {

    public final Image actor;

    public SetOriginRunner(Image actor) {
        this.actor = actor;
    }



    @Override
    public final void run() {
        actor.setOrigin(Align.center);
    }
}
