/*
 * Shows the level's goals in the gameplay HUD. Score levels get a target-score label; other levels
 * get a row of goal icons, each with a remaining count. reset rebuilds the row from the level
 * loader's four goal maps, in the order flag, special, layer and type goals, and stores each item
 * under its goal id. act then refreshes every item's count each frame from the matching
 * remaining-goal map in GameStateHolder. Both dispose and reset dispose all items and empty the
 * four maps.
 */
package app.game.hud.panel;

import app.game.boot.GameHelper;
import game.hud.OverlayPanel;
import app.match.board.GoalType;
import game.state.GameStateHolder;
import app.level.loader.LevelLoader;

import java.util.HashMap;
import java.util.Map;

public class GoalsPanel extends OverlayPanel {
    /**
     * Items are keyed by goal id: flag goals go here, special goals in objectItems, type goals in
     * cellItems and layer goals in propItems.
     */
    public Map<Integer, TargetItem> gemItems = new HashMap();
    public Map<Integer, TargetItem> objectItems = new HashMap();
    public Map<Integer, TargetItem> cellItems = new HashMap();
    public Map<Integer, TargetItem> propItems = new HashMap();

    /**
     * Shown instead of goal items on score levels, and placed 7 units below the panel origin.
     */
    public TargetLabel targetBar;

    public GoalsPanel() {
        targetBar = new TargetLabel();
        targetBar.setY(-7.0F);
        reset();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Every key in GameStateHolder's goal maps must have an item built by reset under the same
        // id, because the lookup result is used without a check.
        for (Integer type : GameStateHolder.flagGoals.keySet()) {
            gemItems.get(type).setCount(GameStateHolder.flagGoalsLeft.get(type).intValue());
        }
        for (Integer type : GameStateHolder.specialGoals.keySet()) {
            objectItems.get(type).setCount(GameStateHolder.specialGoalsLeft.get(type).intValue());
        }
        for (Integer type : GameStateHolder.typeGoals.keySet()) {
            cellItems.get(type).setCount(GameStateHolder.typeGoalsLeft.get(type).intValue());
        }
        for (Integer type : GameStateHolder.layerGoals.keySet()) {
            propItems.get(type).setCount(GameStateHolder.layerGoalsLeft.get(type).intValue());
        }
    }

    @Override
    public void dispose() {
        // Releases every goal item and empties the maps; the target label is not touched here.
        for (TargetItem item : gemItems.values()) {
            item.dispose();
        }
        for (TargetItem item : objectItems.values()) {
            item.dispose();
        }
        for (TargetItem item : propItems.values()) {
            item.dispose();
        }
        for (TargetItem item : cellItems.values()) {
            item.dispose();
        }
        gemItems.clear();
        objectItems.clear();
        propItems.clear();
        cellItems.clear();
    }


    @Override
    public void reset() {
        // Detached first so that it is attached at most once, and only when the level turns out to
        // be a score level.
        removeActor(targetBar);

        for (TargetItem item : gemItems.values()) {
            item.dispose();
        }
        for (TargetItem item : objectItems.values()) {
            item.dispose();
        }
        for (TargetItem item : propItems.values()) {
            item.dispose();
        }
        for (TargetItem item : cellItems.values()) {
            item.dispose();
        }
        gemItems.clear();
        objectItems.clear();
        propItems.clear();
        cellItems.clear();

        // Score levels show only the target label, so no goal items are built.
        if (LevelLoader.instance.goalType.goalType() == GoalType.Score) {
            targetBar.reset();
            addActor(targetBar);
            return;
        }

        // Example: one flag goal and two special goals give 3 groups and a width of 3*40-15=105,
        // so the items sit at x = -52.5, -12.5 and 27.5, 40 apart around the centre.
        int totalGroups = GameStateHolder.flagGoals.size()
                + GameStateHolder.specialGoals.size()
                + GameStateHolder.typeGoals.size()
                + GameStateHolder.layerGoals.size();
        // goal items are laid out left to right, centred on the panel
        float totalWidth = totalGroups * 40.0F - 15.0F;
        int added = 0;
        // Running left edge of the next item. It starts at 0, grows by 40 per item and is shifted
        // by half the row width when an item is placed.
        int posX = 0;

        for (Integer type : LevelLoader.instance.flagGoals.keySet()) {
            int count = LevelLoader.instance.flagGoals.get(type);
            TargetItem item = new TargetItem("gem_x10", type, count);
            gemItems.put(type, item);
            item.setX(posX - totalWidth / 2.0F);
            addActor(item);
            // The cast keeps posX an int; adding 40 is exact, so positions stay whole numbers.
            posX = (int) (posX + 40.0F);
            added++;
        }

        // Each later group is built only while fewer items than totalGroups have been placed.
        if (added < totalGroups) {
            for (Integer id : LevelLoader.instance.specialGoals.keySet()) {
                String regionName;
                // Special goal ids map to their icon region, and the icon index passed to
                // TargetItem is -1 for every special goal.
                switch (id.intValue()) {
                    case 4:
                        regionName = "hyper_x10";
                        break;
                    case 10:
                        regionName = "affected_x10";
                        break;
                    case 14:
                        regionName = "object1_x10";
                        break;
                    case 15:
                        regionName = "object2_x10";
                        break;
                    case 16:
                        regionName = "shield_x10";
                        break;
                    case 17:
                        regionName = "affected_all_colors_x10";
                        break;
                    case 19:
                        regionName = "affected_x2_v2_x10";
                        break;
                    case 20:
                        regionName = "shell_open_x10";
                        break;
                    case 21:
                        regionName = "coral_collect_x10";
                        break;
                    default: {
                        regionName = null;
                        break;
                    }
                }
                // The count is the level loader's required amount for this goal id.
                int count = LevelLoader.instance.specialGoals.get(id).intValue();
                TargetItem item = new TargetItem(regionName, -1, count);
                objectItems.put(id, item);
                item.setX(posX - totalWidth / 2.0F);
                addActor(item);
                posX = (int) (posX + 40.0F);
                added++;
            }
        }

        if (added < totalGroups) {
            for (Integer id : LevelLoader.instance.layerGoals.keySet()) {
                String regionName;
                // Layer goal ids 8 to 14 all share one colored-box region name.
                switch (id.intValue()) {
                    case 1:
                        regionName = "prop_chain_x10";
                        break;
                    case 2:
                        regionName = "prop_ice_x10";
                        break;
                    case 3:
                        regionName = "prop_box_x10";
                        break;
                    case 4:
                        regionName = "prop_box2_x10";
                        break;
                    case 5:
                        regionName = "prop_box3_x10";
                        break;
                    case 6:
                        regionName = "prop_chest_x10";
                        break;
                    case 7:
                        regionName = "prop_metal_bars_x10";
                        break;
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        regionName = "prop_colored_box_x10";
                        break;
                    case 15:
                        regionName = "collect_colored_box_x10";
                        break;
                    case 16:
                        regionName = "gold_bars_x10";
                        break;
                    case 17:
                        regionName = "colorful_book_x10";
                        break;
                    case 24:
                        regionName = "barrel_x10";
                        break;
                    default: {
                        regionName = null;
                        break;
                    }
                }
                int count = LevelLoader.instance.layerGoals.get(id);
                // For ids that GameHelper treats as colored boxes, the icon index comes from
                // GameHelper.coloredBoxIndex; every other layer goal uses -1.
                int iconRegion = -1;
                if (GameHelper.isColoredBox(id)) {
                    iconRegion = GameHelper.coloredBoxIndex(id);
                }
                TargetItem item = new TargetItem(regionName, iconRegion, count);
                propItems.put(id, item);
                item.setX(posX - totalWidth / 2.0F);
                addActor(item);
                posX = (int) (posX + 40.0F);
                added++;
            }
        }

        if (added < totalGroups) {
            for (Integer id : LevelLoader.instance.typeGoals.keySet()) {
                String regionName;
                int typeId = -1;
                // Type goal ids 1 to 3 share the cell region and pass their own id as the icon
                // index; id 16 and all other ids keep -1.
                switch (id.intValue()) {
                    case 1:
                    case 2:
                    case 3:
                        regionName = "cell_x10";
                        break;
                    case 16:
                        regionName = "under_object_collect_x10";
                        break;
                    default: {
                        regionName = null;
                        break;
                    }
                }
                switch (id.intValue()) {
                    case 1:
                        typeId = 1;
                        break;
                    case 2:
                        typeId = 2;
                        break;
                    case 3:
                        typeId = 3;
                        break;
                }
                int count = LevelLoader.instance.typeGoals.get(id).intValue();
                // Stored by goal id in cellItems, which act reads using the typeGoals keys.
                TargetItem item = new TargetItem(regionName, typeId, count);
                cellItems.put(id, item);
                item.setX(posX - totalWidth / 2.0F);
                addActor(item);
                posX = (int) (posX + 40.0F);
            }
        }
    }

}
