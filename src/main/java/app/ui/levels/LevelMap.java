/*
 * Builds one page of up to sixteen level nodes for a world on a 4x4 grid, and picks the page that
 * holds the first level not yet open. computeUnlockedLevel turns saved star counts and the
 * opened-levels preference into that level number. That number then decides for each slot whether
 * the node is open with stars, current, or closed. reset reuses the same nodes list, indexed by
 * slot, to redraw the page in place, and hides slots past the world's last level.
 */
package app.ui.levels;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import app.game.GameContext;
import app.game.GameSettings;
import app.game.hud.panel.LabelPanel;
import game.hud.OverlayPanel;
import game.ui.feedback.SoundClickListener;
import app.game.boot.GameHelper;

import com.zentafen.three.game.screen.world.logic.WorldInfo;

import java.util.ArrayList;

/** One page of a world's levels, laid out as a 4x4 grid of level nodes. */
public class LevelMap
extends OverlayPanel {
    /**
     * Spacing on both axes: each column sits 120 units right of the previous one, and each row
     * sits 120 units lower.
     */
    public static final float ROW_HEIGHT = 120.0f;
    /**
     * First level that is not open: levels below it show stars, it shows as current, and levels
     * above it are closed.
     */
    public int unlockedLevel;
    public WorldInfo world;
    /**
     * Level shown in slot 0; the constructor sets it to a value of the form 16k+1.
     */
    public int firstLevel;
    /**
     * Holds nodes in slot order, so index row*4+col is the node for level firstLevel+index.
     */
    public ArrayList<LevelNode> nodes = new ArrayList<>(16);

    public LevelMap(WorldInfo worldInfo) {
        this.world = worldInfo;
        this.unlockedLevel = this.computeUnlockedLevel();
        this.firstLevel = this.computeUnlockedLevel() - 1;
        // Rounds down to the start of the 16-level page that holds the unlocked level: unlocked 20
        // gives (19/16)*16+1 = 17, and unlocked 16 gives 1.
        this.firstLevel = this.firstLevel / 16 * 16 + 1;
        for (int row = 0; row < 4; ++row) {
            for (int col = 0; col < 4; ++col) {
                int level = col + (row * 4 + this.firstLevel);
                // Slots past the last level get no node. Levels rise with the slot, so these slots
                // form a tail and the list stays slot-aligned.
                if (level > worldInfo.levels.size) continue;
                LevelNode levelNode = level >= this.unlockedLevel ? (level == this.unlockedLevel ? new LevelNode(0, "current_lvl", "" + level) : new LevelNode(0, "closed_lvl")) : new LevelNode(GameContext.currentState().getStarCount(this.world.name, level), "open_lvl", "" + level);
                // Rows go downward from the panel's origin: row 0 sits at y -120 and row 3 at y
                // -480.
                levelNode.setPosition((float)col * ROW_HEIGHT, (float)(-(row + 1)) * ROW_HEIGHT);
                this.addActor(levelNode);
                this.nodes.add(levelNode);
                // Closed levels get only a click sound and cannot start; listeners are cleared
                // first so only that sound listener remains.
                if (level > this.unlockedLevel) {
                    levelNode.clearListeners();
                    levelNode.clearListeners();
                    levelNode.addListener(new SoundClickListener(18));
                    continue;
                }
                // Open and current levels start the world's level through a click action that
                // replaces any earlier listeners.
                WorldLevelStartAction worldLevelStartAction = new WorldLevelStartAction(worldInfo, level);
                levelNode.clearListeners();
                GameHelper.withClickAction(levelNode, worldLevelStartAction);
            }
        }
    }

    // One past the last level with stars, plus the extra opened levels not already spent on skipped levels
    public int computeUnlockedLevel() {
        GameSettings settings = GameContext.instance.getGameState();
        String worldName = this.world.name;
        // Starts at 1, so a world with no starred level unlocks level 1.
        int nextLevel = 1;
        int level = 1;
        // Scans every level, so nextLevel ends one past the highest starred level even when
        // earlier levels have no stars.
        while (level <= this.world.levels.size) {
            if (settings.getStarCount(worldName, level) > 0) {
                nextLevel = level + 1;
            }
            ++level;
        }
        // Counts levels below nextLevel that have zero stars; each one uses up one of the extra
        // opened levels.
        int skipped = 0;
        int earlierLevel = 1;
        while (earlierLevel < nextLevel) {
            if (settings.getStarCount(worldName, earlierLevel) < 1) {
                ++skipped;
            }
            ++earlierLevel;
        }
        // Example: stars on levels 1-3 and 5, none on 4, and an opened count of 3 give nextLevel
        // 6, skipped 1, and a result of 6 + max(0, 3-1-1) = 7. The result may go past the world's
        // size.
        return nextLevel + Math.max(0, settings.prefs.getInteger("open.levels.count", 1) - 1 - skipped);
    }

    /**
     * True when this page starts after level 1, so an earlier page exists.
     */
    public boolean hasPreviousPage() {
        return this.firstLevel > 1;
    }

    /**
     * Redraws the page for the current firstLevel and unlockedLevel without recomputing either. It
     * updates existing nodes, creates missing ones, and binds clicks to a start action tied to
     * this map.
     */
    @Override
    public void reset() {
        for (int row = 0; row < 4; ++row) {
            for (int col = 0; col < 4; ++col) {
                int slot = row * 4 + col;
                int level = slot + this.firstLevel;
                if (level <= this.world.levels.size) {
                    LevelNode node = null;
                    // A slot beyond the list gets its node created below and appended, which keeps
                    // slot order.
                    if (slot < this.nodes.size()) {
                        node = this.nodes.get(slot);
                    }
                    // Only levels below the unlocked one show stars; all others use the zero-star
                    // image.
                    int stars = level < this.unlockedLevel ? GameContext.currentState().getStarCount(this.world.name, level) : 0;
                    String label = level > this.unlockedLevel ? "" : level + "";
                    String badge = level >= this.unlockedLevel ? (level == this.unlockedLevel ? "current_lvl" : "closed_lvl") : "open_lvl";
                    if (node != null) {
                        node.starsImage.image.setDrawable(GameContext.getSkinDrawable("levels_screen", "stars" + stars));
                        // Nodes first built as closed have no subtitle, so one is created here
                        // once the level is open or current.
                        if (node.subtitleLabel == null) {
                            node.subtitleLabel = new LabelPanel(label, "universal_29", Color.WHITE, Align.left);
                            node.addActor(node.subtitleLabel);
                        } else {
                            node.subtitleLabel.label.setText(label);
                            // Packs the label to the new text and resizes the panel, so the
                            // centring below uses the new width.
                            node.subtitleLabel.label.pack();
                            node.subtitleLabel.setSize(node.subtitleLabel.label.getWidth(), node.subtitleLabel.label.getHeight());
                        }
                        node.subtitleLabel.setPosition(node.nameBadge.getWidth() / 2.0f - node.subtitleLabel.getWidth() / 2.0f, 55.0f);
                        node.nameBadge.image.setDrawable(GameContext.getSkinDrawable("levels_screen", badge));
                        node.setVisible(true);
                    } else {
                        node = new LevelNode(stars, badge, label);
                        this.addActor(node);
                        node.setPosition((float)col * ROW_HEIGHT, (float)(-(row + 1)) * ROW_HEIGHT);
                        this.nodes.add(node);
                    }
                    if (level > this.unlockedLevel) {
                        node.clearListeners();
                        node.clearListeners();
                        node.addListener(new SoundClickListener(18));
                        continue;
                    }
                    LevelStartAction levelStartAction = new LevelStartAction(this, level);
                    node.clearListeners();
                    GameHelper.withClickAction(node, levelStartAction);
                    continue;
                }
                // Out-of-range slots hide their old node instead of removing it, which keeps
                // indexes aligned; slots with no node are skipped.
                if (this.nodes.size() - 1 < slot) continue;
                LevelNode levelNode = this.nodes.get(slot);
                levelNode.setVisible(false);
            }
        }
    }
}
