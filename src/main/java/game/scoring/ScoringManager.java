/*
 * Static scoring state and helpers shared by the game. addScore credits points to whichever store
 * the current mode uses, and awardMovePoints adds a gem-type bonus before crediting the points and
 * showing floating text. computeBonus advances the win or fail counters and returns streak plus
 * combo bonuses taken from BONUS_THRESHOLDS. Nothing resets between games unless resetScoring is
 * called.
 */
package game.scoring;

import app.game.GameContext;
import c.f.a.a.l0.i.text.FloatingText;
import game.gem.actor.Gem;
import game.state.GameSession;
import game.state.GameStateHolder;

public class ScoringManager {
    public static float pendingTime;
    public static float elapsedTime;
    public static int totalScore;
    public static int campaignLevels;
    public static int bonusPoints;
    public static int winStreak;
    public static int failCount;
    public static int comboCount;

    public static final int[] BONUS_THRESHOLDS = new int[] { 50, 100, 150, 200, 300, 400, 500 };

    /**
     * A mode ordinal outside 0 to 2 adds nothing anywhere.
     */
    public static void addScore(int points) {
        // Modes by ordinal: 0 and 1 keep their own session, 2 keeps its score in GameStateHolder
        switch (GameContext.gameSession.currentMode.ordinal()) {
            case 0:
                GameSession.CampaignSession campaignState = GameContext.gameSession.campaignState;
                campaignState.score += points;
                campaignState.roundPoints += points;
                break;
            case 1:
                GameSession.CampaignSession timeState = GameContext.gameSession.timeState;
                timeState.score += points;
                timeState.roundPoints += points;
                break;
            case 2:
                GameStateHolder.score += points;
                break;
        }
    }

    /**
     * The threshold argument is only added to totalScore; the name is then reused for the streak
     * and combo counts. Example: a win that brings winStreak to 3 with comboCount 2 gives 100 from
     * index 1 plus 50 from index 0, returning 150.
     */
    public static int computeBonus(int threshold, boolean isWin) {
        int value;

        if (isWin) {
            ++winStreak;
        } else {
            ++failCount;
        }

        totalScore += threshold;
        threshold = isWin ? winStreak : campaignLevels + failCount;

        int winBonus = 0;

        // Counts 2 to 8 map to indexes 0 to 6; below 2 gives nothing, and 9 or more caps at 500.
        if (threshold >= 2) {
            if (threshold < 9) {
                winBonus = ScoringManager.BONUS_THRESHOLDS[threshold - 2];
            } else {
                winBonus = 500;
            }
        }

        comboBonus: {
            if (isWin) {
                // A win counts the current combo plus one, and a loss counts comboCount as it is;
                // 3 to 9 map to indexes 0 to 6, and 10 or more caps at 500.
                threshold = comboCount + 1;
                if (threshold >= 3) {
                    if (threshold < 10) {
                        value = ScoringManager.BONUS_THRESHOLDS[threshold - 3];
                    } else {
                        value = 500;
                    }
                    break comboBonus;
                }
            } else {
                threshold = comboCount;
                if (threshold >= 3) {
                    if (threshold < 10) {
                        value = ScoringManager.BONUS_THRESHOLDS[threshold - 3];
                    } else {
                        value = 500;
                    }
                    break comboBonus;
                }
            }

            value = 0;
        }

        return value + winBonus;
    }

    public static int pointsForType(Gem gem) {
        switch (gem.type) {
            case 1:
                return 300;

            case 2:
            case 3:
                return 200;

            case 9:
                return 100;

            case 4:
                return 1000;
        }

        return 0;
    }

    /**
     * totalScore goes up by one per call here, not by the points. Example: 50 points on a type 4
     * gem credits and displays 1050.
     */
    public static void awardMovePoints(Gem gem, int points) {
        ++totalScore;
        points += pointsForType(gem);
        float centerX = gem.getCenterX();
        float centerY = gem.getCenterY();
        int color = gem.color;
        addScore(points);
        FloatingText.spawn(points, centerX, centerY, color);
    }

    public static void resetScoring() {
        comboCount = 0;
        campaignLevels = 0;
        bonusPoints = 0;
        winStreak = 0;
        failCount = 0;
        totalScore = 0;
        elapsedTime = 0f;
        pendingTime = 0f;
    }

    /**
     * Counts of 3 or less, including zero or negative, give 50; 4 gives 100; 5 or more give 200.
     */
    public static int bonusForCount(int count) {
        if (count > 3) {
            if (count == 4) {
                return 100;
            } else {
                return 200;
            }
        }
        return 50;
    }

}
