/*
 * Goal kinds that LevelType.goalType maps each level kind onto.
 */
package app.match.board;

public enum GoalType {
    Flip,
    Object,
    Score,
    Multiple_Collect;

    private GoalType() {
    }
}
