/*
 * Base for per-tile effects; kind matching defaults to false, and recycle returns the object to
 * the pool shared by Effect.class.
 */
package app.board.tile;

import com.badlogic.gdx.utils.Pools;

public abstract class Effect {
    public Tile tile;

    public void update(float delta) {
    }

    public boolean matchesKind(Effect other) {
        return false;
    }

    public static boolean sameType(Effect effect, Effect other) {
        if (effect == null || other == null) {
            return false;
        }
        return effect.matchesKind(other);
    }

    public void recycle() {
        Pools.get(Effect.class, 64).free(this);
    }
}
