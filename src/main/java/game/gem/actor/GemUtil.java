/*
 * Static holder for shared gem and board artwork, cached HUD widgets, and helpers that classify
 * gems by type. The predicates read Gem.type and, for many types, defer to the gem's rule from
 * MoveRuleRegistry; Gem uses several of them to decide colour, exploding and death reporting. The
 * HUD factories keep one instance per widget slot and reuse it when the requested kind matches,
 * resetting it instead of building a new one.
 */
package game.gem.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import app.game.GameContext;
import app.level.loader.LevelLoader;
import app.game.effect.actor.HighlightActor;
import app.match.rules.MoveRuleRegistry;
import app.game.hud.goal.GoalActorBase;
import app.game.hud.goal.GoalScoreBar;
import app.game.hud.goal.MultiGoalList;
import app.game.hud.bar.MovesBar;
import app.game.hud.bar.ProgressBar;
import app.game.hud.bar.TimeBar;
import ui.hud.score.HudPanelBase;
import ui.hud.score.ScorePanel;
import app.game.layout.PanelBase;
import app.match.board.GoalType;
import app.match.board.LimitType;
import app.game.hud.goal.SingleGoalLabel;
import app.game.hud.goal.GoalProgressPanel;

public class GemUtil {
    public static Animation<? extends TextureRegion> gemBatch;

    public static Animation<? extends TextureRegion> effectBatch;

    public static Animation<? extends TextureRegion> shadowBatch,
            counterBatch;

    public static Animation<? extends TextureRegion> spawnBatch;

    public static Animation<? extends TextureRegion> cellBatch;

    public static Animation<? extends TextureRegion> propBatch;

    public static TextureRegion gemModel;

    public static TextureRegion objectModel;

    public static Animation<TextureRegion> spinAnim, rotateAnim, crackAnim, highlightAnim, coralAnim;

    public static TextureRegion verticalWallTexture, horizontalWallTexture;

    public static PanelBase classicLayout;

    public static PanelBase alternateLayout;

    public static ProgressBar progressBar;

    public static GoalActorBase goalActor;

    public static HudPanelBase hudPanel;

    /**
     * Grows by 1000 times round times (round - 1): round 1 gives 4000, round 2 gives 6000, round 3
     * gives 10000.
     */
    public static int roundScore(int round) {
        return (round - 1) * round * 1000 + 4000;
    }

    public static boolean isSpecialOne(Gem gem) {
        final int type = gem.type;
        return type == 1 || type == 2 || type == 3;
    }

    /**
     * Null counts as not normal; types 0 to 3, 8 and 9 are normal.
     */
    public static boolean isNormalGem(Gem gem) {
        if (gem == null) return false;
        final int type = gem.type;
        return type == 0 || type == 1 || type == 2 || type == 3 || type == 8 || type == 9;
    }

    public static boolean isNotNormal(Gem gem) {
        return !isNormalGem(gem);
    }

    public static boolean isCollectableObject(Gem gem) {
        final int type = gem.type;
        return type == 14 || type == 15;
    }

    /**
     * Same type test as isCollectableObject, inverted.
     */
    public static boolean isNotHeavy(Gem gem) {
        final int type = gem.type;
        return !(type == 14 || type == 15);
    }

    /**
     * True for two gems of types 1 to 3, two hyper gems (type 4), or a hyper gem with a normal gem
     * in either order; types 1 to 3 are normal too, so they pair with a hyper gem.
     */
    public static boolean isMatchablePair(Gem gem1, Gem gem2) {
        final boolean bothSpecial = GemUtil.isSpecialOne(gem1) && GemUtil.isSpecialOne(gem2);
        final boolean bothHyper = gem1.type == 4 && gem2.type == 4;
        boolean hyperNormal = gem1.type == 4 && GemUtil.isNormalGem(gem2);
        final boolean normalHyper = gem2.type == 4 && GemUtil.isNormalGem(gem1);

        return bothSpecial || bothHyper || hyperNormal || normalHyper;
    }

    /**
     * Needs a normal gem that is not locked, dying, wobbling or activated (mask 141, as in
     * Gem.canBeMatched).
     */
    public static boolean isMovable(Gem gem) {
        return gem != null && (!gem.hasAnyFlag(141) && GemUtil.isNormalGem(gem));
    }

    /**
     * The fixed types always qualify; the move rule's canSelect is consulted only when none of
     * them matched.
     */
    public static boolean canExplode(Gem gem) {
        final int type = gem.type;
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 8 || type == 9 || type == 18 || type == 19 || type == 20 || MoveRuleRegistry.ruleFor(gem).canSelect(gem);
    }

    /**
     * Gem.setType forces colour 7 on any gem this rejects.
     */
    public static boolean isSlippery(Gem gem) {
        return gem.type == 0 || gem.type == 1 || gem.type == 2 || gem.type == 3 || gem.type == 8 || gem.type == 9 || gem.type == 17 || MoveRuleRegistry.ruleFor(gem).canDrop(gem);
    }

    /**
     * Type 18 is always locked; type 20 is locked while its HighlightActor renderer is not
     * highlighted or its rule says so; other types ask the move rule alone.
     */
    public static boolean isLockedGem(Gem gem) {
        return switch (gem.type) {
            case 18 -> true;
            case 20 -> !((HighlightActor) gem.renderer).highlighted || MoveRuleRegistry.ruleFor(gem).isLocked(gem);
            default -> MoveRuleRegistry.ruleFor(gem).isLocked(gem);
        };
    }

    /**
     * Takes a raw type; unlike isNormalGem it includes hyper (4) and excludes plain gems (0) and
     * type 8.
     */
    public static boolean isSpecialType(final int type) {
        return type == 1 || type == 2 || type == 3 || type == 4 || type == 9;
    }

    /**
     * Both layouts are disposed and nulled, so neither field is left pointing at a disposed panel.
     */
    public static void disposeLayouts() {
        if (classicLayout != null) classicLayout.dispose();
        if (alternateLayout != null) alternateLayout.dispose();

        classicLayout = null;
        alternateLayout = null;
    }

    /**
     * One shared bar: limit ordinal 1 gets a TimeBar whose totalTime is amount, any other ordinal
     * a MovesBar set to amount. An existing bar of the right kind is reused, so repeated calls do
     * not allocate.
     */
    public static ProgressBar createLimitBar(LimitType limitType, int amount) {
        if (limitType.ordinal() != 1) {
            if (!(progressBar instanceof MovesBar)) {
                progressBar = new MovesBar();
            }
            progressBar.setProgress(amount);
        } else {
            if (!(progressBar instanceof TimeBar)) {
                progressBar = new TimeBar(amount);
            }
            ((TimeBar) progressBar).totalTime = amount;
        }
        return progressBar;
    }

    /**
     * Ordinal 0 maps to a score bar, 1 to a single label, 3 to a progress panel, and all others, 2
     * included, to a multi-goal list; a cached actor of the same class is reset instead of
     * replaced.
     */
    public static GoalActorBase createGoalActor(GoalType goalType) {
        switch (goalType.ordinal()) {
            case 0:
                if (goalActor instanceof GoalScoreBar) {
                    goalActor.reset();
                } else goalActor = new GoalScoreBar();
                break;
            case 1:
                if (goalActor instanceof SingleGoalLabel) {
                    goalActor.reset();
                } else goalActor = new SingleGoalLabel();
                break;
            case 3:
                if (goalActor instanceof GoalProgressPanel) {
                    goalActor.reset();
                } else goalActor = new GoalProgressPanel();
                break;
            default:
                if (goalActor instanceof MultiGoalList) {
                    goalActor.reset();
                } else goalActor = new MultiGoalList();
                break;
        }
        return goalActor;
    }

    /**
     * Unknown ids give null; ids 8 to 14 share one coloured box texture.
     */
    public static String getPropTextureName(int propType) {
        return switch (propType) {
            case 1 -> "prop_chain";
            case 2 -> "prop_ice";
            case 3 -> "prop_box";
            case 4 -> "prop_box2";
            case 5 -> "prop_box3";
            case 6 -> "prop_chest";
            case 7 -> "prop_metal_bars";
            case 8, 9, 10, 11, 12, 13, 14 ->
                    "prop_colored_box";
            case 15 -> "collect_colored_box";
            case 16 -> "gold_bars";
            case 17 -> "colorful_book";
            case 24 -> "barrel_collect";
            default -> null;
        };
    }

    /**
     * Cell types 1 to 3 share the plain cell texture; other types without a case give null.
     */
    public static String getCellTextureName(int cellType) {
        return switch (cellType) {
            default -> null;
            case 1, 2, 3 -> "cell";
            case 16 -> "under_object_collect";
        };
    }

    /**
     * Keyed by gem type; unlisted types give null.
     */
    public static String getObjectTextureName(int objectType) {
        return switch (objectType) {
            case 16 -> "shield";
            case 4 -> "hyper";
            case 20 -> "shell_open";
            case 19 -> "affected_x2_v2";
            case 10 -> "affected";
            case 17 -> "affected_all_colors";
            case 14 -> "object1";
            case 15 -> "object2";
            case 21 -> "coral_collect";
            default -> null;
        };
    }

    /**
     * Arcade mode takes the count from the loaded level's movesAllowed; every other mode uses 7.
     */
    public static final int getColorCount() {
        return GameContext.instance.getGameState().isArcadeMode() ? LevelLoader.instance.movesAllowed : 7;
    }

    /**
     * The first call builds a ScorePanel; later calls reuse it, zeroing both scores and showing
     * the new level. The level label is re-centred on x 34, so a 20-pixel-wide label lands at x
     * 24, y 14.
     */
    public static HudPanelBase getCounterLabel(int level) {
        if (hudPanel == null) {
            hudPanel = new ScorePanel(level);
        } else {
            final ScorePanel scorePanel = (ScorePanel) hudPanel;
            scorePanel.displayedScore = 0;
            scorePanel.targetScore = 0;
            scorePanel.level = level;

            scorePanel.levelLabel.setText(scorePanel.level + "");
            scorePanel.levelLabel.pack();
            scorePanel.levelLabel.setAlignment(Align.center);
            scorePanel.levelLabel.setPosition(34 - scorePanel.levelLabel.getWidth() / 2, 14);
            scorePanel.scoreLabel.setText("0");
        }
        return hudPanel;
    }
}
