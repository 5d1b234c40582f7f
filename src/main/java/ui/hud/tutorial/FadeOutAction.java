/*
 * A single shared Runnable that clears the gameplay screen's tutorial layer and then fades it out
 * with a 0.4 duration.
 */
package ui.hud.tutorial;

import com.zentafen.three.game.screens.GamePlayScreen;

public final class FadeOutAction implements Runnable {
    /** Singleton instance. */
    public static final FadeOutAction INSTANCE = new FadeOutAction();

    @Override
    public final void run() {
        GamePlayScreen.instance.tutorialLayer.clear();
        GamePlayScreen.instance.tutorialLayer.fadeOut(0.4f);
    }
}
