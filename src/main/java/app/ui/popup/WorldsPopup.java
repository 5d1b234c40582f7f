/*
 * Popup that shows the worlds in a WorldsPanel. When it closes over a select screen, it points
 * that screen's level map at the current world and refreshes it. It then updates the page arrows
 * and fades the screen in.
 */
package app.ui.popup;

import app.game.GameContext;
import app.ui.popup.component.WorldsPanel;
import app.ui.levels.LevelMap;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.zentafen.three.game.screen.world.logic.WorldInfo;
import com.zentafen.three.game.screens.SelectScreen;

public class WorldsPopup extends TitledPopup {
    public WorldsPopup() {
        super("worlds_screen", "world_popup", "Worlds");
        buildContent(content);
    }

    @Override
    public void buildContent(Group content) {
        super.buildContent(content);
        final WorldsPanel worldsPanel = new WorldsPanel();
        // Horizontal centring: x is half the content width minus half the panel width.
        worldsPanel.setPosition(content.getWidth() / 2 - worldsPanel.getWidth() / 2, 6);
        content.addActor(worldsPanel);
    }

    @Override
    public void animateOut() {
        super.animateOut();
        if (GameContext.instance.getScreen() instanceof SelectScreen) {
            SelectScreen selectScreen = (SelectScreen) GameContext.instance.getScreen();
            WorldInfo currentWorld = GameContext.currentState().currentWorld;
            LevelMap levelGrid = selectScreen.levelGrid;
            levelGrid.world = currentWorld;
            levelGrid.unlockedLevel = levelGrid.computeUnlockedLevel();
            // First level of the page of 16 that holds the current level
            levelGrid.firstLevel = (levelGrid.computeUnlockedLevel() - 1) / 16 * 16 + 1;
            levelGrid.reset();
            selectScreen.updateArrows();

            // The fade-in comes after the map and arrows are rebuilt, so the screen appears
            // already showing the new world.
            selectScreen.fadeIn();

        }
    }
}
