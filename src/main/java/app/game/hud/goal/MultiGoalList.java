/*
 * Goal panel with one row per level goal, in four groups: flag goals with indexed gem icons,
 * special goals, layer goals and type goals. rebuild reads the LevelLoader maps, creates rows in
 * that group order and seeds each count map with the target. Each frame updateGoal reads the
 * matching GameStateHolder maps and writes done/total into the row at the same position. Rows are
 * matched only by index, so updateGoal expects the state maps to hold the same keys, in the same
 * iteration order, as the loader maps had at the last rebuild.
 */
package app.game.hud.goal;

import app.effects.PulsingActor;
import app.effects.ScaledRegion;
import app.game.GameContext;
import app.level.loader.LevelLoader;
import app.game.boot.GameHelper;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;
import game.gem.actor.GemUtil;
import game.state.GameStateHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiGoalList extends GoalActorBase {

    /**
     * Pulsing labels in creation order. makeRow appends to this list, so row n is the nth goal
     * across the flag, special, layer and type groups.
     */
    public List<PulsingActor> rows = new ArrayList<>();
    public StringBuilder builder = new StringBuilder();

    public Map<Integer, Image> gemIcons = new HashMap<>();
    public Map<Integer, Image> itemIcons = new HashMap<>();
    public Map<Integer, Image> goalIcons = new HashMap<>();
    public Map<Integer, Image> starIcons = new HashMap<>();

    /**
     * Last "left" amount seen per key, seeded with the target by rebuild; a row pulses when the
     * state's left count drops below it.
     */
    public Map<Integer, Integer> gemCounts = new HashMap<>();
    public Map<Integer, Integer> itemCounts = new HashMap<>();
    public Map<Integer, Integer> goalCounts = new HashMap<>();
    public Map<Integer, Integer> starCounts = new HashMap<>();

    @Override
    public void updateGoal() {
        // endGoals is the total row count; each later group runs only while rows remain.
        int offset = GameStateHolder.flagGoals.size();
        int end = offset + GameStateHolder.specialGoals.size();
        int endStars = end + GameStateHolder.typeGoals.size();
        int endGoals = endStars + GameStateHolder.layerGoals.size();

        int rowI = 0;
        for (int color : GameStateHolder.flagGoals.keySet()) {
            builder.setLength(0);
            Label label = (Label)rows.get(rowI).target;

            // The done count is capped at the target, so a target of 10 with -2 left shows 10, not
            // 12.
            int val = Math.min(GameStateHolder.flagGoals.get(color) - GameStateHolder.flagGoalsLeft.get(color), GameStateHolder.flagGoals.get(color));
            builder.append(val)
                   .append("/")
                   .append(GameStateHolder.flagGoals.get(color));
            label.setText(builder.toString());
            // pack resizes the label to fit its new text.
            label.pack();
            // Pulses once per drop: with 10 stored and 7 left, 7 is stored and the row pulses,
            // while a repeated 7 does nothing. Negative left values never pulse.
            if (val <= GameStateHolder.flagGoals.get(color) && GameStateHolder.flagGoalsLeft.get(color) >= 0 &&
                    GameStateHolder.flagGoalsLeft.get(color) < gemCounts.get(color)) {
                gemCounts.put(color, GameStateHolder.flagGoalsLeft.get(color));
                rows.get(rowI).restartIfFinished();
            }
            rowI ++;
        }

        // Skipped once every row is filled, for example when the level has only flag goals.
        if (rowI < endGoals) {
            for (int id : GameStateHolder.specialGoals.keySet()) {
                builder.setLength(0);
                Label label = (Label)rows.get(rowI).target;
                int val = Math.min(GameStateHolder.specialGoals.get(id) - GameStateHolder.specialGoalsLeft.get(id), GameStateHolder.specialGoals.get(id));
                builder.append(val)
                       .append("/")
                       .append(GameStateHolder.specialGoals.get(id));
                label.setText(builder.toString());
                if (val <= GameStateHolder.specialGoals.get(id) && GameStateHolder.specialGoalsLeft.get(id) >= 0 &&
                        GameStateHolder.specialGoalsLeft.get(id) < itemCounts.get(id)) {
                    itemCounts.put(id, GameStateHolder.specialGoalsLeft.get(id));
                    rows.get(rowI).restartIfFinished();
                }
                rowI++;
            }
        }
        // Layer goals come before type goals, matching the row order built by rebuild.
        if (rowI < endGoals) {
            for (int id : GameStateHolder.layerGoals.keySet()) {
                builder.setLength(0);
                Label label = (Label)rows.get(rowI).target;
                int val = Math.min(GameStateHolder.layerGoals.get(id) - GameStateHolder.layerGoalsLeft.get(id), GameStateHolder.layerGoals.get(id));
                builder.append(val)
                       .append("/")
                       .append(GameStateHolder.layerGoals.get(id));
                label.setText(builder.toString());
                if (val <= GameStateHolder.layerGoals.get(id) && GameStateHolder.layerGoalsLeft.get(id) >= 0 &&
                        GameStateHolder.layerGoalsLeft.get(id) < goalCounts.get(id)) {
                    goalCounts.put(id, GameStateHolder.layerGoalsLeft.get(id));
                    rows.get(rowI).restartIfFinished();
                }
                rowI++;
            }
        }
        if (rowI < endGoals) {
            for (int id : GameStateHolder.typeGoals.keySet()) {
                builder.setLength(0);
                Label label = (Label)rows.get(rowI).target;
                int val = Math.min(GameStateHolder.typeGoals.get(id) - GameStateHolder.typeGoalsLeft.get(id), GameStateHolder.typeGoals.get(id));
                builder.append(val)
                       .append("/")
                       .append(GameStateHolder.typeGoals.get(id));
                label.setText(builder.toString());
                if (val <= GameStateHolder.typeGoals.get(id) && GameStateHolder.typeGoalsLeft.get(id) >= 0 &&
                        GameStateHolder.typeGoalsLeft.get(id) < starCounts.get(id)) {
                    starCounts.put(id, GameStateHolder.typeGoalsLeft.get(id));
                    rows.get(rowI).restartIfFinished();
                }
                rowI++;
            }
        }

    }

    public final Image makeIcon(String texture) {
        TextureAtlas.AtlasRegion icon = GameContext.instance.resourceLoader.getRegion("game", texture);
        return new Image(new ScaledRegion(icon, 0.6f), Scaling.stretch, Align.center);
    }

    /**
     * findRegion with an index picks a numbered variant, such as one gem colour per flag key.
     */
    public final Image makeIndexedIcon(String texture, int index) {
        return new Image(new ScaledRegion(GameContext.instance.resourceLoader.getAtlas("game").findRegion(texture, index), 0.6f), Scaling.stretch, Align.center);
    }

    public void rebuild() {
        // Removes the stamp and all rows. The goal text is added again first, so it is drawn
        // behind the rows.
        clearChildren();
        addGoalText();
        rows.clear();
        gemIcons.clear();
        itemIcons.clear();
        goalIcons.clear();
        starIcons.clear();
        gemCounts.clear();
        itemCounts.clear();
        goalCounts.clear();
        starCounts.clear();


        int offset = LevelLoader.instance.flagGoals.size();
        int end = offset + LevelLoader.instance.specialGoals.size();
        int endStars = end + LevelLoader.instance.typeGoals.size();
        int endGoals = endStars + LevelLoader.instance.layerGoals.size();

        // Three or more goals shrink each row by 0.03 per goal, so 4 goals give 1 - 4 × 0.03 =
        // 0.88; one or two goals keep scale 1.
        float scale = endGoals > 2 ? endGoals : 0;
        scale = 1 - scale * 0.03f;

        Group table = new Group();
        // With 4 goals the height is 4 × 0.88 × 37 = 130.24 and y is 48.1 - 130.24 = -82.14, so
        // the table's top edge stays at 48.1; a single goal sits at y 0.
        table.setHeight(endGoals * scale * 37);
        table.setY(endGoals == 1 ? 0 : 48.1f - table.getHeight());
        addActor(table);


        int rowI = 0;
        for (int color : LevelLoader.instance.flagGoals.keySet()) {
            Image icon = makeIndexedIcon("gem", color);
            int count = LevelLoader.instance.flagGoals.get(color);
            gemCounts.put(color, count);
            Group row = makeRow(icon, count);
            row.setScale(scale);
            // Rows stack upward from y 0, so the first flag goal is the lowest row.
            row.setY(rowI * 37 * scale);
            row.setX(83);
            table.addActor(row);

            gemIcons.put(color, icon);
            rowI++;
        }
        if (rowI < endGoals) {
            for (int id : LevelLoader.instance.specialGoals.keySet()) {
                Image icon = makeIcon(GemUtil.getObjectTextureName(id));
                int count = LevelLoader.instance.specialGoals.get(id);
                itemCounts.put(id, count);
                Group row = makeRow(icon, count);
                row.setScale(scale);
                row.setY(rowI * 37 * scale);
                row.setX(83);
                table.addActor(row);

                itemIcons.put(id, icon);
                rowI++;
            }
        }
        if (rowI < endGoals) {
            for (int id : LevelLoader.instance.layerGoals.keySet()) {
                Image icon;
                String textureName = GemUtil.getPropTextureName(id);
                // Coloured boxes use an indexed region chosen by coloredBoxIndex; other props use
                // a plain named region.
                if (GameHelper.isColoredBox(id)) {
                    icon = makeIndexedIcon(textureName, GameHelper.coloredBoxIndex(id));
                } else {
                    icon = makeIcon(textureName);
                }
                int count = LevelLoader.instance.layerGoals.get(id);
                goalCounts.put(id, count);
                Group row = makeRow(icon, count);
                row.setScale(scale);
                row.setY(rowI * 37 * scale);
                row.setX(83);
                table.addActor(row);

                goalIcons.put(id, icon);
                rowI++;
            }
        }
        if (rowI < endGoals) {
            for (int id : LevelLoader.instance.typeGoals.keySet()) {
                Image icon = makeIcon(GemUtil.getCellTextureName(id));
                int count = LevelLoader.instance.typeGoals.get(id);
                starCounts.put(id, count);
                Group row = makeRow(icon, count);
                row.setScale(scale);
                row.setY(rowI * 37 * scale);
                row.setX(83);
                table.addActor(row);

                starIcons.put(id, icon);
                rowI++;
            }
        }
    }

    /**
     * Builds an icon plus a "0/count" label and registers the label's pulsing wrapper in rows. The
     * call order therefore defines the row indices that updateGoal uses.
     */
    public final Group makeRow(Image icon, int count) {
        Group row = new Group();
        icon.setY(-4);
        row.addActor(icon);

        BitmapFont goalFont = GameContext.instance.fontRegistry.getFont("multi_goal_object_font");
        Label label = new Label("0", new Label.LabelStyle(goalFont, Color.WHITE));
        label.setAlignment(Align.left);
        label.setText("0" + "/" + count);

        PulsingActor pulsing = new PulsingActor(label, 0.2f, 0.5f);
        // The label starts 2 px right of the icon and shares its -4 vertical offset.
        pulsing.setPosition(icon.getX() + icon.getWidth() + 2, -4);
        rows.add(pulsing);
        row.addActor(pulsing);
        return row;
    }

    @Override
    public void reset() {
        // super.reset removes the stamp and clears achieved. rebuild then recreates rows and
        // counts from the loader, so progress shows 0/target again.
        super.reset();
        rebuild();
    }

    /**
     * Field initializers have already run, so the maps and list exist. rebuild clears the goal
     * text added by the base constructor and adds it again, leaving one copy.
     */
    public MultiGoalList() {
        rebuild();
    }
}
