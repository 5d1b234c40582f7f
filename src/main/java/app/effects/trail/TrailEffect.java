/*
 * Animates a ribbon trail along a quadratic Bezier path and draws it with a textured triangle
 * strip. Each act call ages the stored points, since a point's z holds its age in seconds. While
 * the path's time span is unfinished, it also samples one new eased point at the head. On the
 * frame the path completes, the listener, cast to PieceEventHandler, gets a recolour animation and
 * a score bonus. draw suspends the sprite batch to emit two additive strips, one per side of the
 * centre line, then draws a growing target image at the curve end. Finished trails free themselves
 * to the pool, and reset returns their points to the Vector3 pool.
 */
package app.effects.trail;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import app.game.GameContext;
import app.board.tile.Tile;
import game.board.effects.EffectState;
import game.board.effects.PieceEventHandler;
import game.board.effects.ScorePopup;
import game.board.effects.ReleaseTrailTask;
import game.gem.actor.Gem;
import game.state.GameStateHolder;
import app.effects.BezierCurve;
import app.effects.ActorRenderer;
import c.f.a.a.l0.i.text.FloatingText;
import game.board.BoardStage;
import com.zentafen.three.game.screens.GamePlayScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Matrix4;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Trail effect drawn as a ribbon through pooled points that follow
 * a quadratic Bezier path.
 */
public class TrailEffect extends Actor
        implements Pool.Poolable {

    /**
     * Static list of trails; reset removes this trail from it when the trail is pooled again.
     */
    public static LinkedList<TrailEffect> activeTrails = new LinkedList<TrailEffect>();

    public TrailListener listener;
    public TrailPath path;
    public Color tint = Color.WHITE;
    /**
     * Scratch vectors reused by drawSegment on every vertex pair, so drawing allocates nothing per
     * point.
     */
    public Vector2 tmpOffset = new Vector2();
    public Vector2 tmpPrev = new Vector2();
    public Vector2 tmpNext = new Vector2();
    public float elapsed = 0;
    public Matrix4 transform;

    /**
     * Newest point sits at the head and the oldest at the tail; z is age in seconds, not depth.
     */
    public LinkedList<Vector3> points;

    public ImmediateModeRenderer20 shader;

    /**
     * length is both the travel time in seconds and the scale for every size and fade threshold; a
     * new path starts with three zero vectors and 0.5 seconds.
     */
    public static class TrailPath {
        public BezierCurve.QuadraticBezier curve;
        public float length;

        public TrailPath() {
            Vector2 start = new Vector2();
            Vector2 control = new Vector2();
            Vector2 end = new Vector2();
            this.curve = new BezierCurve.QuadraticBezier(start, control, end);
            this.length = 0.5F;
        }
    }

    public interface TrailListener {
    }

    public TrailEffect() {
        this.points = new LinkedList<Vector3>();
        this.shader = GameContext.instance.renderer;
        this.transform = new Matrix4();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        this.elapsed = this.elapsed + delta;

        // alphaAt reads path.length, so this loop relies on points being empty whenever path is
        // null, which reset keeps. A point whose age is still 0 would also be dropped, since
        // alphaAt(0) is 0.
        Iterator<Vector3> iter = this.points.iterator();
        while (iter.hasNext()) {
            Vector3 pt = iter.next();
            pt.z = pt.z + delta;
            float alpha = this.alphaAt(pt.z);
            if (alpha < 0.001F) {
                iter.remove();
                Pools.get(Vector3.class, 128).free(pt);
            }
        }

        if (this.path != null) {
            // True only up to the frame that crosses length. With length 0.5, a frame going from
            // 0.49 to 0.51 passes, and elapsed is clamped to 0.5. The next frame sees 0.5 + delta
            // - delta = 0.5, so sampling and the listener stop after one final exact endpoint.
            if (this.elapsed - delta < this.path.length) {
                this.elapsed = MathUtils.clamp(this.elapsed, 0, this.path.length);

                BezierCurve.QuadraticBezier bezierCurve = this.path.curve;
                // Fraction of the travel time, not of arc length; fastSlow then makes the head
                // move quickly at first and slow near the end.
                float traversedDistance = this.elapsed / this.path.length;
                float easedT = Interpolation.fastSlow.apply(traversedDistance);
                Vector2 point = bezierCurve.valueAt(easedT);

                Vector3 newPt = Pools.get(Vector3.class, 128).obtain();
                newPt.x = point.x;
                newPt.y = point.y;
                newPt.z = 0;
                this.points.addFirst(newPt);

                // Caps the ribbon at 128 points by returning the oldest tail point to the pool.
                if (this.points.size() > 128) {
                    Vector3 oldPt = this.points.pollLast();
                    Pools.get(Vector3.class, 128).free(oldPt);
                }

                if (this.elapsed >= this.path.length && this.listener != null) {
                    // Any listener that is not a PieceEventHandler makes this cast throw
                    // ClassCastException.
                    PieceEventHandler handler = (PieceEventHandler) this.listener;
                    EffectState state = handler.state;
                    Gem piece = handler.piece;
                    int column = handler.trailId;
                    // Determine new gem color.
                    boolean coin = MathUtils.random.nextBoolean();
                    // Each of the two colours has an even chance.
                    int color = coin ? 2 : 3;

                    Tile cell = piece.cell;
                    if (cell != null)
                        cell.elapsed = 0;

                    final int newColor = color;

                    // Shrink to nothing, switch the color, grow back, then run ReleaseTrailTask.
                    piece.addAction(Actions.sequence(
                            Actions.parallel(
                                    Actions.scaleTo(0f, 0f, 0.2f, Interpolation.pow3Out),
                                    Actions.run(new ScorePopup(state, piece))
                            ),
                            Actions.run(() -> piece.setType(newColor)),
                            Actions.scaleTo(1f, 1f, 0.2f, Interpolation.pow3In),
                            Actions.run(new ReleaseTrailTask(state, column))
                    ));

                    // These run at once on the completion frame, while the scale animation above
                    // is still playing; the column id is released here too.
                    state.bonusCount = state.bonusCount + 1;
                    GameStateHolder.score += 1000;
                    FloatingText.spawn(1000, piece.getCenterX(), piece.getCenterY(), piece.color);
                    state.trailIds.release(column);
                }
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Once the path is missing, or finished with every point faded, the trail frees itself.
        // Pool.free calls reset, which detaches the actor, so nothing is drawn.
        if (this.path == null || (this.elapsed > this.path.length && this.points.isEmpty())) {
            Pools.get(TrailEffect.class, 100).free(this);
            return;
        }

        // A segment needs two points.
        if (this.points.size() < 2)
            return;

        SpriteBatch _batch = (SpriteBatch) batch;
        // The sprite batch must be ended before the immediate renderer issues its own GL draws; it
        // is begun again after blending is disabled.
        _batch.end();

        AndroidGL20 gl = (AndroidGL20) Gdx.gl;
        gl.glEnable(GL20.GL_BLEND);
        // Additive blending, so overlapping parts of the ribbon brighten instead of covering each
        // other.
        gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE);

        // Camera projection multiplied by the batch transform, so the strip lands where the batch
        // would draw.
        this.transform.set(((BoardStage) GamePlayScreen.instance.stage).getViewport().getCamera().combined);

        Matrix4 batchTransform = _batch.getTransformMatrix();
        this.transform.mul(batchTransform);

        Texture trailTexture = GameContext.instance.resourceLoader.loadTexture("trail");
        trailTexture.bind();

        this.shader.begin(this.transform, GL20.GL_TRIANGLE_STRIP);
        int i = 0;
        // k counts down from the head, so the tail ends at index 0 and gets zero width and alpha.
        // With 3 points, k runs 2, 1 and then the closing call uses 0.
        for (i = 0; i < this.points.size() - 1; i++) {
            int k = this.points.size() - 1 - i;
            Vector3 pt = this.points.get(i);
            Vector3 nextPt = this.points.get(i + 1);
            this.drawSegment(k, pt, nextPt, 1, parentAlpha);
        }

        Vector3 lastPt = this.points.get(this.points.size() - 1);
        Vector3 lastPrevPt = this.points.get(this.points.size() - 2);
        // The last pair is passed in reverse order, which turns the normal by 180 degrees; the
        // flipped sign puts the edge back on the same side.
        this.drawSegment(0, lastPt, lastPrevPt, -1, parentAlpha);

        this.shader.end();

        this.shader.begin(this.transform, GL20.GL_TRIANGLE_STRIP);
        // Second strip, mirrored to the other side of the centre line.
        for (i = 0; i < this.points.size() - 1; i++) {
            int rev = this.points.size() - 1 - i;
            Vector3 pt = this.points.get(i);
            Vector3 nextPt = this.points.get(i + 1);
            this.drawSegment(rev, pt, nextPt, -1, parentAlpha);
        }

        lastPt = this.points.get(this.points.size() - 1);
        lastPrevPt = this.points.get(this.points.size() - 2);
        this.drawSegment(0, lastPt, lastPrevPt, 1, parentAlpha);

        this.shader.end();

        gl.glDisable(GL20.GL_BLEND);

        _batch.begin();

        float headScale;
        // The target grows once the oldest point is older than length minus 0.1, capped at 0.9.
        // With length 0.5 and an oldest age of 0.5, the scale is (0.5 - 0.4) * 3.3 = 0.33.
        if (this.points.getLast().z > this.path.length - 0.1F) {
            headScale = Math.min(0.9F, (this.points.getLast().z - (this.path.length - 0.1F)) * 3.3F);
        } else {
            headScale = 0.0F;
        }

        float headAlpha = this.points.getLast().z > this.path.length + 0.5F
                ? Math.max(0.0F, 1.0F - (this.points.getLast().z - (this.path.length + 0.5F)) * 5.0F) : 1.0F;

        if (headScale > 0.01F) {
            Texture targetTexture = GameContext.instance.resourceLoader.loadTexture("target");
            // The alpha and blend changes are bracketed by releaseAlpha and popAlpha, and blending
            // is reset to normal alpha before popAlpha.
            ActorRenderer.releaseAlpha(batch);
            _batch.setColor(1.0F, 1.0F, 1.0F, headAlpha);
            _batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
            float centerX = this.path.curve.end.x;
            float centerY = this.path.curve.end.y;
            float renderW = targetTexture.getWidth() * headScale;
            float renderH = targetTexture.getHeight() * headScale;
            float renderX = centerX - renderW / 2.0F;
            float renderY = centerY - renderH / 2.0F;
            _batch.draw(targetTexture, renderX, renderY, renderW, renderH);
            _batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            ActorRenderer.popAlpha(_batch);
        }
    }

    /**
     * Emits two vertices for one point: an edge vertex offset along the normal by half the width
     * (texCoord 0,0) and the centre vertex (texCoord 1,0). sign picks the side. If both points
     * coincide, the normal stays zero and the two vertices overlap.
     */
    public final void drawSegment(int index, Vector3 pt1, Vector3 pt2, int sign, float parentAlpha) {
        this.tmpPrev.x = pt1.x;
        this.tmpPrev.y = pt1.y;
        this.tmpNext.x = pt2.x;
        this.tmpNext.y = pt2.y;

        this.tmpOffset.set(this.tmpPrev);
        this.tmpOffset.sub(this.tmpNext);
        float lenSq = this.tmpOffset.x * this.tmpOffset.x +
                this.tmpOffset.y * this.tmpOffset.y;
        float len = (float) Math.sqrt(lenSq);

        if (len != 0) {
            this.tmpOffset.x = this.tmpOffset.x / len;
            this.tmpOffset.y = this.tmpOffset.y / len;
        }

        // Rotate by 90 degrees to get the ribbon's normal.
        float temp = this.tmpOffset.y;
        this.tmpOffset.y = this.tmpOffset.x;
        this.tmpOffset.x = -temp;

        float startTaper = 1.0F;
        // Linear width taper over the ten tail-most indices; index 5 gives half width.
        if (index < 10)
            startTaper = index / 10.0F;

        float pointSize;
        float age = pt1.z;
        float pathLength = this.path.length;
        float phaseDuration = pathLength * 0.05F;

        boolean inFadeIn = false;
        float fadeInProgress = 0;

        // With length 0.5, the first phase lasts 0.025 seconds. The width overshoots to 22 * 1.2 =
        // 26.4, then settles back to 22 by age 0.05, holds until 0.25, and then shrinks with alpha
        // but never below 10.
        if (age < phaseDuration) {
            inFadeIn = true;
            float easedT = age / phaseDuration;
            fadeInProgress = Interpolation.pow2InInverse.apply(easedT);
        }

        if (inFadeIn) {
            float maxSize = 22.0F;
            float growthAmount = fadeInProgress * (maxSize * 1.2F);
            pointSize = growthAmount;
        } else if (age < pathLength * 0.1F) {
            float maxSize = 22.0F;
            float settleProgressRaw = (age - phaseDuration) / phaseDuration;
            float settleProgressInv = 1.0F - settleProgressRaw;
            // pow2InInverse(1) is 1, so the settle phase starts at 22 + 4.4 = 26.4, continuous
            // with the end of the growth phase.
            float easedSettle = Interpolation.pow2InInverse.apply(settleProgressInv);
            float settling = easedSettle * 4.4F;
            pointSize = maxSize + settling;
        } else if (age < pathLength * 0.5F) {
            pointSize = 22.0F;
        } else {
            pointSize = MathUtils.clamp(this.alphaAt(age) * 22.0F, 10.0F, 22.0F);
        }

        float width = startTaper * pointSize / 2.0F;
        this.tmpOffset.scl(width);

        this.tmpOffset.scl(sign);

        // Both vertices share the same colour: tint times actor colour, with alpha further scaled
        // by age fade, tail taper and parent alpha.
        this.shader.color(this.tint.r * this.getColor().r, this.tint.g * this.getColor().g,
                this.tint.b * this.getColor().b, this.alphaAt(pt1.z) * this.taperAt(index) *
                        this.tint.a * parentAlpha * this.getColor().a);
        this.shader.texCoord(0, 0);
        this.shader.vertex(this.getX() + this.tmpPrev.x + this.tmpOffset.x,
                this.getY() + this.tmpPrev.y + this.tmpOffset.y, 0);
        this.shader.color(this.tint.r * this.getColor().r, this.tint.g * this.getColor().g,
                this.tint.b * this.getColor().b, this.alphaAt(pt1.z) * this.taperAt(index) *
                        this.tint.a * parentAlpha * this.getColor().a);
        this.shader.texCoord(1, 0);
        this.shader.vertex(this.getX() + this.tmpPrev.x, this.getY() + this.tmpPrev.y, 0);
    }

    /**
     * Eased fade over the ten tail-most indices; index 0 returns 0.
     */
    public final float taperAt(int index) {
        float maxTaperPointCount = 10.0F;
        if (index < maxTaperPointCount) {
            float taperProgress = index / maxTaperPointCount;
            return Interpolation.fastSlow.apply(taperProgress);
        }
        return 1.0F;
    }

    /**
     * Ramps from 0 to 1 over the first tenth of length, holds until half of it, then fades with
     * pow3Out over 0.5 seconds. With length 0.5: age 0.025 gives 0.5, and age 0.5 gives
     * fadeProgress 0.5, pow3Out 0.875, alpha 0.125.
     */
    public final float alphaAt(float age) {
        float pathLength = this.path.length;
        if (age < pathLength * 0.1F) {
            float ageRatio = age / (pathLength * 0.1F);
            return ageRatio;
        }
        if (age <= pathLength * 0.5f) {
            return 1.0F;
        }

        float fadeProgress = (age - pathLength * 0.5F) * 2.0F;
        float clampedProgress = MathUtils.clamp(fadeProgress, 0, 1);
        float fadeAmount = Interpolation.pow3Out.apply(clampedProgress);
        return 1.0F - fadeAmount;
    }

    /**
     * Called by Pool.free; returns each point to the Vector3 pool, then detaches this actor from
     * its parent and from activeTrails.
     */
    @Override
    public void reset() {
        this.listener = null;
        this.path = null;
        this.elapsed = 0;

        for (Vector3 pt : this.points) {
            Pools.get(Vector3.class, 128).free(pt);
        }
        this.points.clear();
        this.transform.idt();

        activeTrails.remove(this);
        this.remove();
    }
}
