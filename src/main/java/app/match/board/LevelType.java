/*
 * Level kinds that pair a limit with a goal; goalType and limitType pick each constant's goal and
 * limit from its declaration position.
 */
package app.match.board;

public enum LevelType {
    MovesFlip,
    MovesObject,
    MovesScore,
    MovesMultipleCollect,
    TimeFlip,
    TimeObject,
    TimeScore,
    TimeMultipleCollect;

    private LevelType() {
    }

    public GoalType goalType() {
        // Ordinals 0-3 are the Moves constants and 4-7 the Time ones in the same goal order, so
        // ordinals n and n+4 share a goal; e.g. TimeObject (5) gives Object, so reordering the
        // constants changes these results.
        switch (this.ordinal()) {
            case 0:
            case 4:
                return GoalType.Flip;
            case 1:
            case 5:
                return GoalType.Object;
            case 2:
            case 6:
                return GoalType.Score;
            case 3:
            case 7:
                return GoalType.Multiple_Collect;
            default:
                return GoalType.Score;
        }
    }

    public LimitType limitType() {
        // The first four ordinals are move-limited and the last four time-limited.
        switch (this.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
                return LimitType.Moves;
            case 4:
            case 5:
            case 6:
            case 7:
                return LimitType.Time;
            default:
                return LimitType.Moves;
        }
    }
}
