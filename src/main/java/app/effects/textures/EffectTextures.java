package app.effects.textures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import app.game.Dimensions;

/**
 * Static holder for the particle frame arrays used by the effects.
 */
public class EffectTextures {

    // ── Frame arrays ──────────────────────────────────────────────────
    public static Array<? extends TextureRegion> sparkFrames;
    public static Array<? extends TextureRegion> dustFrames;
    public static Array<? extends TextureRegion> flameFrames;
    public static Array<? extends TextureRegion> smokeFrames;
    public static Array<? extends TextureRegion> glowFrames;
    public static Array<? extends TextureRegion> ringFrames;

    // ── Frame pools ───────────────────────────────────────────────────
    /** Seven entries. */
    public static Array<? extends TextureRegion>[] poolsByLevel;

    /** Seven entries. */
    public static Array<? extends TextureRegion>[] floorTones;

    static {
        // Read but not used.
        float scale = Dimensions.cellSize;
        poolsByLevel = new Array[7];
        floorTones = new Array[7];
    }
}
