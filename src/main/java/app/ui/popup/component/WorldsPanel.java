/*
 * Builds a scrollable vertical column with one world card per entry in the game's world list, each
 * card either selectable or locked. Worlds are walked from last to first while y grows upward, so
 * the first world ends up at the top of the column, since scene2d's y axis points up. Star totals
 * and unlock state come from the shared game state in GameContext. The column is wrapped in a
 * fixed-height scroll pane, and two gradient overlays are drawn above it.
 */
package app.ui.popup.component;

import app.game.GameContext;
import app.game.boot.GameHelper;
import game.hud.OverlayPanel;
import app.game.hud.panel.UiIcon;
import game.ui.feedback.SoundClickListener;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.zentafen.three.game.screen.world.logic.WorldInfo;

public class WorldsPanel extends OverlayPanel {

    public Group content;
    public ScrollPane scrollPane;

    public WorldsPanel() {
        content = new Group();

        // maxX tracks the widest card so the panel fits it, and y is the next free slot, starting
        // at a 20-unit bottom margin.
        float maxX = 0;
        float y = 20;

        for (int i = GameContext.instance.gameInfo.worlds.size - 1 ; i >= 0; i--) {
            WorldInfo worldInfo = GameContext.instance.gameInfo.worlds.get(i);

            int worldStars = 0;
            // Levels are numbered from 1, so the sum runs from 1 to levels.size inclusive; three
            // levels scoring 3, 2 and 0 give 5.
            for (int j = 1; j <= worldInfo.levels.size; j++)
                worldStars += (GameContext.currentState().getStarCount(worldInfo.name, j));

            // a world opens once the last level of the previous world has at least one star
            boolean isWorldUnlocked = false;
            if (i != 0) {
                WorldInfo previousWorld = GameContext.instance.gameInfo.worlds.get(i - 1);
                int previousWorldStars = GameContext.instance.getGameState().getStarCount(previousWorld.name, previousWorld.levels.size);

                if (previousWorldStars >= 1)
                    isWorldUnlocked = true;
            } else
                isWorldUnlocked = true;


            // Unlocked cards get a 1-based label (index 0 gives "world1") plus the world's info
            // and star total, while locked cards are built from the name alone.
            Actor world = (isWorldUnlocked ?
                    new WorldCard("world" + (i+1), worldInfo, worldStars)
                    : new WorldCard(worldInfo.name));

            if (isWorldUnlocked) {
                GameHelper.withClickAction(world, new WorldSelectRunnable(worldInfo));

            } else {
                // Any listeners already on a locked card are removed and replaced by one that only
                // plays a sound, so tapping it selects nothing.
                world.clearListeners();
                world.addListener(new SoundClickListener(18));
            }
            content.addActor(world);
            world.setPosition(0, y);
            // Each card sits 20 units above the previous one, so after the loop y is the total
            // column height including both margins.
            y += world.getHeight() + 20;
            maxX = Math.max(maxX, world.getWidth());
        }

        content.setSize(maxX, y);
        scrollPane = new ScrollPane(content);
        // The viewport is fixed at 540 units high whatever the card count, so extra cards scroll.
        scrollPane.setSize(maxX, 500 + 40);

        Actor gradient = new UiIcon("worlds_screen", "gradient");


        Actor topGradient = new UiIcon("worlds_screen", "topGradient");
        topGradient.setPosition(0, scrollPane.getHeight() - topGradient.getHeight());


        // The gradients are added after the scroll pane so they draw over the cards; topGradient
        // is pinned to the pane's top edge.
        addActor(scrollPane);
        addActor(gradient);
        addActor(topGradient);

        setSize(maxX, 500 + 40);
    }
}
