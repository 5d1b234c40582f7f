package app.game.effects;

import com.badlogic.gdx.utils.Pool;

/**
 * Pooled book type and position. reset() leaves all three fields untouched.
 */
public class Book implements Pool.Poolable {
    
    
    /** The type this book represents. */
    public int type;
    
    /** X position. */
    public float x;
    
    /** Y position. */
    public float y;
    
    @Override
    public void reset() {
        
    }
}
