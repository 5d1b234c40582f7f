/*
 * The two limit kinds that LevelType.limitType returns.
 */
package app.match.board;

public enum LimitType {
    Moves,
    Time;

    private LimitType() {
    }
}
