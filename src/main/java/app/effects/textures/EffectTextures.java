package app.effects.textures;

import c.c.a.r.q.o;
import c.c.a.v.a;
import app.game.match.core.GameConfig;

/**
 * Static holder for the particle frame arrays used by the effects.
 */
public class EffectTextures {

    // ── Frame arrays ──────────────────────────────────────────────────
    public static a<? extends o> sparkFrames;
    public static a<? extends o> dustFrames;
    public static a<? extends o> flameFrames;
    public static a<? extends o> smokeFrames;
    public static a<? extends o> glowFrames;
    public static a<? extends o> ringFrames;

    // ── Frame pools ───────────────────────────────────────────────────
    /** Seven entries. */
    public static a<? extends o>[] poolsByLevel;

    /** Seven entries. */
    public static a<? extends o>[] frameCache;

    static {
        // Read but not used.
        float scale = GameConfig.scale;
        poolsByLevel = new a[7];
        frameCache = new a[7];
    }
}
