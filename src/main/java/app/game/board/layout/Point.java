/*
 * Mutable float coordinate pair; reset zeroes both for libGDX pool reuse.
 */
package app.game.board.layout;

import com.badlogic.gdx.utils.Pool;

public class Point implements Pool.Poolable {
    public float x;
    public float y;
    
    @Override
    public void reset() {
        y = 0f;
        x = 0f;
        
    }
}
