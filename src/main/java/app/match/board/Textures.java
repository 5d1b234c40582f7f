/*
 * Holds a static shared array of three Animation slots, each null until assigned.
 */
package app.match.board;

import com.badlogic.gdx.graphics.g2d.Animation;

public class Textures {
    public static Animation[] frames = new Animation[3];
}
