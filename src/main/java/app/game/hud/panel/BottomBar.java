/*
 * Builds the bottom strip of the gameplay HUD: a background image and six buttons (hint, diamond,
 * hammer, swap, shuffle and pause) in one row across the strip's vertical middle. The strip takes
 * the background's size. Each actor is keyed by name in the inherited children field and then
 * added to the group.
 */
package app.game.hud.panel;

import game.hud.OverlayGroup;
import app.match.core.game.hud.screen.gameplay.panel.powerup.DiamondButton;
import app.match.core.game.hud.screen.gameplay.panel.powerup.HammerButton;
import app.match.core.game.hud.screen.gameplay.panel.powerup.ShuffleButton;
import app.match.core.game.hud.screen.gameplay.panel.powerup.SwapButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import java.util.Map;

public class BottomBar extends OverlayGroup {
    private static final float buttonWidth = 66.0F;
    /**
     * Power-up slots sit one button width apart after the diamond button at 170: hammer is at
     * 170+66=236, swap at 302 and shuffle at 368.
     */
    public static float hammerX = 170.0F + buttonWidth;
    public static float swapX;
    public static float shuffleX;

    static {
        swapX = hammerX + buttonWidth;
        shuffleX = swapX + buttonWidth;
    }

    public BottomBar() {
        Actor bottomCont = new UiIcon("bottom_cont");
        Actor hintButton = new HintButton();
        Actor diamondButton = new DiamondButton();
        Actor hammerButton = new HammerButton();
        Actor swapButton = new SwapButton();
        Actor shuffleButton = new ShuffleButton();
        Actor pauseButton = new PauseButton();
        // Must run before y is computed, because the row's y is half of this height.
        setSize(bottomCont.getWidth(), bottomCont.getHeight());
        ((Map) children).put("bottom_cont", bottomCont);
        ((Map) children).put("HINT", hintButton);
        ((Map) children).put("DIAMOND", diamondButton);
        ((Map) children).put("HAMMER", hammerButton);
        ((Map) children).put("SWAP", swapButton);
        ((Map) children).put("SHUFFLE", shuffleButton);
        ((Map) children).put("PAUSE", pauseButton);
        float y = getHeight() / 2.0F;
        hintButton.setPosition(70.0F, y, Align.center);
        diamondButton.setPosition(170.0F, y, Align.center);
        hammerButton.setPosition(hammerX, y, Align.center);
        swapButton.setPosition(swapX, y, Align.center);
        shuffleButton.setPosition(shuffleX, y, Align.center);
        pauseButton.setPosition(430.0F, y, Align.center);
        // Scene2d draws children in the order they were added, so the background goes first and
        // the buttons render above it.
        addActor(bottomCont);
        addActor(hintButton);
        addActor(diamondButton);
        addActor(hammerButton);
        addActor(swapButton);
        addActor(shuffleButton);
        addActor(pauseButton);
    }
}
