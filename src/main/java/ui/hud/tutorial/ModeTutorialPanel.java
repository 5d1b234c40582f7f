/*
 * Shows one tutorial icon picked by the loaded level's limit type, rebuilding it on each reset and
 * sizing the panel to match.
 */
package ui.hud.tutorial;

import app.game.hud.panel.UiIcon;
import app.level.loader.LevelLoader;
import app.match.board.LimitType;
import game.hud.OverlayPanel;

public class ModeTutorialPanel extends OverlayPanel {
    public OverlayPanel modeTutorialActor;

    public ModeTutorialPanel() {
        reset();
    }

    @Override
    public void reset() {
        // Detach the previous icon so repeated resets don't stack icons.
        if (modeTutorialActor != null) {
            modeTutorialActor.remove();
        }

        // A Moves limit picks moves_mode; every other limit type falls back to time_mode.
        String modeTutorialIcon =
                LevelLoader.instance.goalType.limitType() == LimitType.Moves ?
                        "moves_mode" : "time_mode";

        modeTutorialActor =
                new UiIcon("in_game_tutorial", modeTutorialIcon);

        addActor(modeTutorialActor);

        setSize(modeTutorialActor.getWidth(),
                modeTutorialActor.getHeight());
    }
}
