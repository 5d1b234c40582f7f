package app.game.hud.goal;

import app.effects.PulsingActor;
import app.effects.ScaledRegion;
import app.game.GameContext;
import app.level.loader.LevelLoader;
import com.shared.tools.scene.actions.ActionUtil;
import c.c.a.r.a;
import c.c.a.u.a.e_2;
import c.c.a.u.a.k.d_2;
import c.c.a.u.a.k.g;
import c.c.a.v.y;
import game.gem.actor.GemUtil;
import game.state.GameStateHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiGoalList extends GoalActorBase {

    public List<PulsingActor> rows = new ArrayList<>();
    public StringBuilder builder = new StringBuilder();

    public Map<Integer, d_2> gemIcons = new HashMap<>();
    public Map<Integer, d_2> itemIcons = new HashMap<>();
    public Map<Integer, d_2> goalIcons = new HashMap<>();
    public Map<Integer, d_2> starIcons = new HashMap<>();

    public Map<Integer, Integer> gemCounts = new HashMap<>();
    public Map<Integer, Integer> itemCounts = new HashMap<>();
    public Map<Integer, Integer> goalCounts = new HashMap<>();
    public Map<Integer, Integer> starCounts = new HashMap<>();

    @Override
    public void updateGoal() {
        int offset = GameStateHolder.gemTargets.size();
        int end = offset + GameStateHolder.itemTargets.size();
        int endStars = end + GameStateHolder.starTargets.size();
        int endGoals = endStars + GameStateHolder.goalTargets.size();

        int rowI = 0;
        for (int color : GameStateHolder.gemTargets.keySet()) {
            builder.setLength(0);
            g label = (g)rows.get(rowI).target;

            int val = Math.min(GameStateHolder.gemTargets.get(color) - GameStateHolder.gemProgress.get(color), GameStateHolder.gemTargets.get(color));
            builder.append(val)
                   .append("/")
                   .append(GameStateHolder.gemTargets.get(color));
            label.r(builder.toString());
            label.o();
            if (val <= GameStateHolder.gemTargets.get(color) && GameStateHolder.gemProgress.get(color) >= 0 &&
                    GameStateHolder.gemProgress.get(color) < gemCounts.get(color)) {
                gemCounts.put(color, GameStateHolder.gemProgress.get(color));
                rows.get(rowI).restartIfFinished();
            }
            rowI ++;
        }

        if (rowI < endGoals) {
            for (int id : GameStateHolder.itemTargets.keySet()) {
                builder.setLength(0);
                g label = (g)rows.get(rowI).target;
                int val = Math.min(GameStateHolder.itemTargets.get(id) - GameStateHolder.itemProgress.get(id), GameStateHolder.itemTargets.get(id));
                builder.append(val)
                       .append("/")
                       .append(GameStateHolder.itemTargets.get(id));
                label.r(builder.toString());
                if (val <= GameStateHolder.itemTargets.get(id) && GameStateHolder.itemProgress.get(id) >= 0 &&
                        GameStateHolder.itemProgress.get(id) < itemCounts.get(id)) {
                    itemCounts.put(id, GameStateHolder.itemProgress.get(id));
                    rows.get(rowI).restartIfFinished();
                }
                rowI++;
            }
        }
        if (rowI < endGoals) {
            for (int id : GameStateHolder.goalTargets.keySet()) {
                builder.setLength(0);
                g label = (g)rows.get(rowI).target;
                int val = Math.min(GameStateHolder.goalTargets.get(id) - GameStateHolder.goalProgress.get(id), GameStateHolder.goalTargets.get(id));
                builder.append(val)
                       .append("/")
                       .append(GameStateHolder.goalTargets.get(id));
                label.r(builder.toString());
                if (val <= GameStateHolder.goalTargets.get(id) && GameStateHolder.goalProgress.get(id) >= 0 &&
                        GameStateHolder.goalProgress.get(id) < goalCounts.get(id)) {
                    goalCounts.put(id, GameStateHolder.goalProgress.get(id));
                    rows.get(rowI).restartIfFinished();
                }
                rowI++;
            }
        }
        if (rowI < endGoals) {
            for (int id : GameStateHolder.starTargets.keySet()) {
                builder.setLength(0);
                g label = (g)rows.get(rowI).target;
                int val = Math.min(GameStateHolder.starTargets.get(id) - GameStateHolder.starProgress.get(id), GameStateHolder.starTargets.get(id));
                builder.append(val)
                       .append("/")
                       .append(GameStateHolder.starTargets.get(id));
                label.r(builder.toString());
                if (val <= GameStateHolder.starTargets.get(id) && GameStateHolder.starProgress.get(id) >= 0 &&
                        GameStateHolder.starProgress.get(id) < starCounts.get(id)) {
                    starCounts.put(id, GameStateHolder.starProgress.get(id));
                    rows.get(rowI).restartIfFinished();
                }
                rowI++;
            }
        }

    }

    public final d_2 makeIcon(String texture) {
        c.c.a.r.q.n.b icon = GameContext.instance.resourceLoader.getAtlasRegion("game", texture);
        return new d_2(new ScaledRegion(icon, 0.6f), y.stretch, 1);
    }

    public final d_2 makeFontIcon(String texture, int index) {
        return new d_2(new ScaledRegion(GameContext.instance.resourceLoader.getAtlas("game").e(texture, index), 0.6f), y.stretch, 1);
    }

    public void rebuild() {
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


        int offset = LevelLoader.instance.gemGoals.size();
        int end = offset + LevelLoader.instance.itemGoals.size();
        int endStars = end + LevelLoader.instance.starGoals.size();
        int endGoals = endStars + LevelLoader.instance.goalGoals.size();

        float scale = endGoals > 2 ? endGoals : 0;
        scale = 1 - scale * 0.03f;

        e_2 table = new e_2();
        table.setHeight(endGoals * scale * 37);
        table.setY(endGoals == 1 ? 0 : 48.1f - table.getHeight());
        addActor(table);


        int rowI = 0;
        for (int color : LevelLoader.instance.gemGoals.keySet()) {
            d_2 icon = makeFontIcon("gem", color);
            int count = LevelLoader.instance.gemGoals.get(color);
            gemCounts.put(color, count);
            e_2 row = makeRow(icon, count);
            row.setScale(scale);
            row.setY(rowI * 37 * scale);
            row.setX(83);
            table.addActor(row);

            gemIcons.put(color, icon);
            rowI++;
        }
        if (rowI < endGoals) {
            for (int id : LevelLoader.instance.itemGoals.keySet()) {
                d_2 icon = makeIcon(GemUtil.getObjectTextureName(id));
                int count = LevelLoader.instance.itemGoals.get(id);
                itemCounts.put(id, count);
                e_2 row = makeRow(icon, count);
                row.setScale(scale);
                row.setY(rowI * 37 * scale);
                row.setX(83);
                table.addActor(row);

                itemIcons.put(id, icon);
                rowI++;
            }
        }
        if (rowI < endGoals) {
            for (int id : LevelLoader.instance.goalGoals.keySet()) {
                d_2 icon;
                String tname = GemUtil.getPropTextureName(id);
                if (ActionUtil.isFontIcon(id)) {
                    icon = makeFontIcon(tname, ActionUtil.fontIconIndex(id));
                } else {
                    icon = makeIcon(tname);
                }
                int count = LevelLoader.instance.goalGoals.get(id);
                goalCounts.put(id, count);
                e_2 row = makeRow(icon, count);
                row.setScale(scale);
                row.setY(rowI * 37 * scale);
                row.setX(83);
                table.addActor(row);

                goalIcons.put(id, icon);
                rowI++;
            }
        }
        if (rowI < endGoals) {
            for (int id : LevelLoader.instance.starGoals.keySet()) {
                d_2 icon = makeIcon(GemUtil.getCellTextureName(id));
                int count = LevelLoader.instance.starGoals.get(id);
                starCounts.put(id, count);
                e_2 row = makeRow(icon, count);
                row.setScale(scale);
                row.setY(rowI * 37 * scale);
                row.setX(83);
                table.addActor(row);

                starIcons.put(id, icon);
                rowI++;
            }
        }
    }

    public final e_2 makeRow(d_2 icon, int count) {
        e_2 row = new e_2();
        icon.setY(-4);
        row.addActor(icon);

        c.c.a.r.q.c_2 goalFont = GameContext.instance.styleFactory.fonts.getFont("multi_goal_object_font");
        g label = new g("0", new g.a(goalFont, a.e));
        label.q(8);
        label.r("0" + "/" + count);

        PulsingActor pulsing = new PulsingActor(label, 0.2f, 0.5f);
        pulsing.setPosition(icon.getX() + icon.getWidth() + 2, -4);
        rows.add(pulsing);
        row.addActor(pulsing);
        return row;
    }

    @Override
    public void reset() {
        super.reset();
        rebuild();
    }

    public MultiGoalList() {
        rebuild();
    }
}
