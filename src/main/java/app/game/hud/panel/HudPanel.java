/*
 * Builds the top HUD overlay: it creates the background icon and the level, moves-or-time, mode,
 * score, goals, star-bar and time widgets, and registers each one under a string key in the
 * inherited children map. Every widget is placed relative to the panel's top edge and then added
 * as an actor. reset re-applies the goals panel position after the superclass reset.
 */
package app.game.hud.panel;

import game.hud.OverlayGroup;
import com.badlogic.gdx.scenes.scene2d.Actor;
import java.util.Map;

public class HudPanel extends OverlayGroup {

    public HudPanel() {
        super();
        final Actor uiIcon = new UiIcon("up_ui");
        final Actor levelLabel = new LevelLabel();
        final Actor remainingResource = new MovesOrTimeView();
        final Actor modeLabel = new ModeLabel();
        final ScoreLabel scoreLabel = new ScoreLabel();
        final Actor targetView = new GoalsPanel();
        // The star bar is given the score label itself, so the score label has to be created
        // first.
        final Actor starBar = new StarBar(scoreLabel);
        final TimeDisplay timeDisplay = new TimeDisplay();

        // The panel takes the background icon's size, and this must happen before positioning
        // because every y offset below is computed from getHeight().
        setSize(uiIcon.getWidth(), uiIcon.getHeight());
        ((Map) children).put("up_ui", uiIcon);
        ((Map) children).put("LEVEL", levelLabel);
        ((Map) children).put("REMAINING_RESOURCE", remainingResource);
        ((Map) children).put("MODE", modeLabel);
        children.put("SCORE", scoreLabel);
        ((Map) children).put("TARGETS", targetView);
        ((Map) children).put("STARS_BAR", starBar);
        children.put("TIME_BAR", timeDisplay);

        levelLabel.setPosition(getWidth() / 2f, getHeight() - 20);
        remainingResource.setPosition(getWidth() / 2f, getHeight() - 59);
        modeLabel.setPosition(getWidth() / 2f, getHeight() - 74);
        scoreLabel.setPosition(365, getHeight() - 64);
        targetView.setPosition(97, getHeight() - 62);
        starBar.setPosition(295, getHeight() - 30);
        // Centers the time bar horizontally. With a panel width of 400 and a bar width of 200, x =
        // 200 − 100 − 1 = 99.
        timeDisplay.setPosition(getWidth() / 2f - (timeDisplay.timeBar.getWidth() / 2) - 1, getHeight() - 126);

        // scene2d draws children in the order they are added, so adding the background icon first
        // keeps it beneath the other widgets.
        addActor(uiIcon);
        addActor(levelLabel);
        addActor(remainingResource);
        addActor(modeLabel);
        addActor(scoreLabel);
        addActor(targetView);
        addActor(starBar);
        addActor(timeDisplay);
    }

    @Override
    public void reset() {
        // After the superclass reset, the goals panel is moved back to the coordinates the
        // constructor gave it.
        super.reset();
        (children.get("TARGETS")).setPosition(97, getHeight() - 62);
    }
}
