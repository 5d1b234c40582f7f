/*
 * An overlay that shows either a moves label or a time label, chosen by the current level's goal
 * limit type each time reset runs.
 */
package app.game.hud.panel;

import game.hud.OverlayPanel;
import app.level.loader.LevelLoader;

public class MovesOrTimeView extends OverlayPanel {
    public TimeLabel timeView;
    public MovesLabel movesView;

    public MovesOrTimeView() {
        timeView = new TimeLabel();
        movesView = new MovesLabel();
        reset();
    }

    @Override
    public void reset() {
        // Ordinal 0 shows moves and 1 shows time; any other value leaves the children untouched.
        int mode = LevelLoader.instance.goalType.limitType().ordinal();
        if (mode != 0) {
            if (mode == 1) {
                timeView.reset();
                // Removing the other label keeps only one shown when the mode changes.
                movesView.remove();
                addActor(timeView);
            }
        } else {
            movesView.reset();
            timeView.remove();
            addActor(movesView);
        }
    }
}
