package app.board.tile;

import c.c.a.v.v;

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
        v.b(Effect.class, 64).a(this);
    }
}
