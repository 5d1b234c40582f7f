/*
 * Enumerates the booster kinds, beginning with none; declaration order fixes each ordinal.
 */
package game.board.types;

public enum BoosterType {
    none,
    lightHorizontal,
    lightVertical,
    flame,

    bomb;

}
