/*
 * Adds or removes a TimeBar depending on the current level goal's limit type.
 */
package app.game.hud.panel;

import game.hud.OverlayPanel;
import app.level.loader.LevelLoader;

public class TimeDisplay extends OverlayPanel {

    public TimeBar timeBar;


    public TimeDisplay() {
        super();

        timeBar = new TimeBar();

        reset();
    }


    @Override
    public void reset() {
        int limitType = LevelLoader.instance.goalType.limitType().ordinal();

        // the time bar is only shown for the second limit type
        switch (limitType) {
            case 0:
                // Removing a bar that is already detached has no effect.
                timeBar.remove();
                break;

            case 1:
                // Reset before adding so the bar reflects the current level's maximum and time
                // left; other ordinals leave the display unchanged.
                timeBar.reset();
                addActor(timeBar);
                break;
        }
    }
}
