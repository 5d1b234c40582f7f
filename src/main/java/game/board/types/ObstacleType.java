/*
 * Enumerates the obstacle kinds, beginning with none; each constant is identified only by its name
 * and ordinal.
 */
package game.board.types;

public enum ObstacleType {
    none,
    frozen,
    chains,
    time,
    block2,
    block1,
    verticalWall,
    horizontalWall,

    block3,

    under_obj_s1,
    under_obj_s4,
    under_obj_s2_v,
    under_obj_s2_h,
    under_obj_s6_v,
    under_obj_s6_h,

    metal_bars;

    /**
     * The constructor takes nothing and does nothing, so constants hold no extra fields.
     */
    ObstacleType() {

    }
}
