package app.effects.textures;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Static holder for the particle frame arrays used by the effects.
 */
public class EffectTextures {

    // ── Frame arrays ──────────────────────────────────────────────────
    public static Array<? extends TextureRegion> sparkFrames;
    public static Array<? extends TextureRegion> balloonFrames;
    public static Array<? extends TextureRegion> shieldFrames;
    public static Array<? extends TextureRegion> doubleBalloonFrames;
    public static Array<? extends TextureRegion> shellFrames;
    public static Array<? extends TextureRegion> barrelFrames;

    // ── Frame pools ───────────────────────────────────────────────────
    /** Seven entries. */
    public static Array<? extends TextureRegion>[] gemFrames;

    /** Seven entries. */
    public static Array<? extends TextureRegion>[] coloredBalloonFrames;

    static {
        // Java does not allow generic array creation, hence the raw arrays. All seven slots of
        // each array start null and must be filled before anything reads them.
        gemFrames = new Array[7];
        coloredBalloonFrames = new Array[7];
    }
}
