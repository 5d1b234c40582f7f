/*
 * Enumeration of three game modes, with no per-constant data or behaviour.
 */
package app.match.board;

public enum ModeType {
    Classic,
    Time,
    Arcade;

    private ModeType() {
    }
}
