package app.effects.trail;

import c.c.a.r.k;
import c.c.a.r.q.m;
import c.c.a.r.s.g;
import c.c.a.t.f_2;
import c.c.a.t.n;
import c.c.a.t.o;
import c.c.a.u.a.b;
import c.c.a.v.u;
import c.c.a.v.v;
import app.game.GameContext;
import app.board.tile.Tile;
import game.board.effects.EffectState;
import game.board.effects.PieceEventHandler;
import game.board.effects.ScorePopup;
import game.board.effects.ColumnClearTask;
import game.gem.actor.Gem;
import game.state.GameStateHolder;
import app.effects.BezierCurve;
import app.effects.ActorRenderer;
import c.f.a.a.l0.i.text.FloatingText;
import game.board.BoardStage;
import com.zentafen.three.game.screens.GamePlayScreen;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.math.Matrix4;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Trail effect drawn as a ribbon through pooled points that follow
 * a quadratic Bezier path.
 */
public class TrailEffect extends b
        implements u.a {

    public static LinkedList<TrailEffect> activeTrails = new LinkedList<TrailEffect>();

    public TrailListener listener;
    public TrailPath path;
    public c.c.a.r.a tint = c.c.a.r.a.e;
    public n tmpOffset = new n();
    public n tmpPrev = new n();
    public n tmpNext = new n();
    public float elapsed = 0;
    public Matrix4 transform;

    public LinkedList<o> points;

    public g shader;

    public static class TrailPath {
        public BezierCurve.QuadraticBezier curve;
        public float length;

        public TrailPath() {
            n start = new n();
            n control = new n();
            n end = new n();
            this.curve = new BezierCurve.QuadraticBezier(start, control, end);
            this.length = 0.5F;
        }
    }

    public interface TrailListener {
    }

    public TrailEffect() {
        this.points = new LinkedList<o>();
        this.shader = GameContext.instance.regionCache;
        this.transform = new Matrix4();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        this.elapsed = this.elapsed + delta;

        Iterator<o> iter = this.points.iterator();
        while (iter.hasNext()) {
            o pt = iter.next();
            pt.c_4 = pt.c_4 + delta;
            float alpha = this.alphaAt(pt.c_4);
            if (alpha < 0.001F) {
                iter.remove();
                v.b(o.class, 128).a(pt);
            }
        }

        if (this.path != null) {
            if (this.elapsed - delta < this.path.length) {
                this.elapsed = c.c.a.t.g.c(this.elapsed, 0, this.path.length);

                BezierCurve.QuadraticBezier bezierCurve = this.path.curve;
                float traversedDistance = this.elapsed / this.path.length;
                float easedT = f_2.i.a(traversedDistance);
                n point = bezierCurve.valueAt(easedT);

                o newPt = (o) v.b(o.class, 128).d();
                newPt.a_5 = point.a_5;
                newPt.b = point.b;
                newPt.c_4 = 0;
                this.points.addFirst(newPt);

                if (this.points.size() > 128) {
                    o oldPt = this.points.pollLast();
                    v.b(o.class, 128).a(oldPt);
                }

                if (this.elapsed >= this.path.length && this.listener != null) {
                    PieceEventHandler handler = (PieceEventHandler) this.listener;
                    EffectState state = handler.state;
                    Gem piece = handler.piece;
                    int column = handler.slot;
                    // Determine new gem color.
                    boolean coin = c.c.a.t.g.a_5.nextBoolean();
                    int color = coin ? 2 : 3;

                    Tile cell = piece.cell;
                    if (cell != null)
                        cell.elapsed = 0;

                    final int newColor = color;

                    // Shrink to nothing, switch the color, grow back, then run ColumnClearTask.
                    piece.addAction(c.a.a.e.a.a.E0(
                            c.a.a.e.a.a.s0(
                                    c.a.a.e.a.a.B0(0f, 0f, 0.2f, f_2.m),
                                    c.a.a.e.a.a.z0(new ScorePopup(state, piece))
                            ),
                            c.a.a.e.a.a.z0(() -> piece.setColor(newColor)),
                            c.a.a.e.a.a.B0(1f, 1f, 0.2f, f_2.l),
                            c.a.a.e.a.a.z0(new ColumnClearTask(state, column))
                    ));

                    state.phase = state.phase + 1;
                    GameStateHolder.lives += 1000;
                    FloatingText.spawn(1000, piece.getCenterX(), piece.getCenterY(), piece.color);
                    state.timeline.add(column);
                }
            }
        }
    }

    @Override
    public void draw(c.c.a.r.q.b batch, float parentAlpha) {
        if (this.path == null || (this.elapsed > this.path.length && this.points.isEmpty())) {
            v.b(TrailEffect.class, 100).a(this);
            return;
        }

        if (this.points.size() < 2)
            return;

        m _batch = (m) batch;
        _batch.r();

        AndroidGL20 gl = (AndroidGL20) c.a.a.e.a.a.g_2;
        gl.glEnable(3042);
        gl.glBlendFunc(770, 1);

        this.transform.c(((BoardStage) GamePlayScreen.gameplayStage.stage).viewport.camera.combined);

        Matrix4 batchTransform = _batch.f;
        this.transform.b(batchTransform);

        k trailTexture = GameContext.instance.resourceLoader.findAsset("trail");
        trailTexture.h();

        this.shader.a(this.transform, 5);
        int i = 0;
        for (i = 0; i < this.points.size() - 1; i++) {
            int k = this.points.size() - 1 - i;
            o pt = this.points.get(i);
            o nextPt = this.points.get(i + 1);
            this.drawSegment(k, pt, nextPt, 1, parentAlpha);
        }

        o lastPt = this.points.get(this.points.size() - 1);
        o lastPrevPt = this.points.get(this.points.size() - 2);
        this.drawSegment(0, lastPt, lastPrevPt, -1, parentAlpha);

        this.shader.e();

        this.shader.a(this.transform, 5);
        for (i = 0; i < this.points.size() - 1; i++) {
            int rev = this.points.size() - 1 - i;
            o pt = this.points.get(i);
            o nextPt = this.points.get(i + 1);
            this.drawSegment(rev, pt, nextPt, -1, parentAlpha);
        }

        lastPt = this.points.get(this.points.size() - 1);
        lastPrevPt = this.points.get(this.points.size() - 2);
        this.drawSegment(0, lastPt, lastPrevPt, 1, parentAlpha);

        this.shader.e();

        gl.glDisable(3042);

        _batch.d();

        float headScale;
        if (this.points.getLast().c_4 > this.path.length - 0.1F) {
            headScale = Math.min(0.9F, (this.points.getLast().c_4 - (this.path.length - 0.1F)) * 3.3F);
        } else {
            headScale = 0.0F;
        }

        float headAlpha = this.points.getLast().c_4 > this.path.length + 0.5F
                ? Math.max(0.0F, 1.0F - (this.points.getLast().c_4 - (this.path.length + 0.5F)) * 5.0F) : 1.0F;

        if (headScale > 0.01F) {
            k targetTexture = GameContext.instance.resourceLoader.findAsset("target");
            ActorRenderer.releaseAlpha(batch);
            _batch.w(1.0F, 1.0F, 1.0F, headAlpha);
            _batch.v(770, 1);
            float centerX = this.path.curve.end.a_5;
            float centerY = this.path.curve.end.b;
            float renderW = targetTexture.o() * headScale;
            float renderH = targetTexture.n() * headScale;
            float renderX = centerX - renderW / 2.0F;
            float renderY = centerY - renderH / 2.0F;
            _batch.e(targetTexture, renderX, renderY, renderW, renderH);
            _batch.v(770, 771);
            ActorRenderer.popAlpha(_batch);
        }
    }

    public final void drawSegment(int index, o pt1, o pt2, int sign, float parentAlpha) {
        this.tmpPrev.a_5 = pt1.a_5;
        this.tmpPrev.b = pt1.b;
        this.tmpNext.a_5 = pt2.a_5;
        this.tmpNext.b = pt2.b;

        this.tmpOffset.i(this.tmpPrev);
        this.tmpOffset.k(this.tmpNext);
        float lenSq = this.tmpOffset.a_5 * this.tmpOffset.a_5 +
                this.tmpOffset.b * this.tmpOffset.b;
        float len = (float) Math.sqrt(lenSq);

        if (len != 0) {
            this.tmpOffset.a_5 = this.tmpOffset.a_5 / len;
            this.tmpOffset.b = this.tmpOffset.b / len;
        }

        // Rotate by 90 degrees to get the ribbon's normal.
        float temp = this.tmpOffset.b;
        this.tmpOffset.b = this.tmpOffset.a_5;
        this.tmpOffset.a_5 = -temp;

        float startTaper = 1.0F;
        if (index < 10)
            startTaper = index / 10.0F;

        float pointSize;
        float age = pt1.c_4;
        float pathLength = this.path.length;
        float phaseDuration = pathLength * 0.05F;

        boolean inFadeIn = false;
        float fadeInProgress = 0;

        if (age < phaseDuration) {
            inFadeIn = true;
            float easedT = age / phaseDuration;
            fadeInProgress = f_2.j.a(easedT);
        }

        if (inFadeIn) {
            float maxSize = 22.0F;
            float growthAmount = fadeInProgress * (maxSize * 1.2F);
            pointSize = growthAmount;
        } else if (age < pathLength * 0.1F) {
            float maxSize = 22.0F;
            float settleProgressRaw = (age - phaseDuration) / phaseDuration;
            float settleProgressInv = 1.0F - settleProgressRaw;
            float easedSettle = f_2.j.a(settleProgressInv);
            float settling = easedSettle * 4.4F;
            pointSize = maxSize + settling;
        } else if (age < pathLength * 0.5F) {
            pointSize = 22.0F;
        } else {
            pointSize = c.c.a.t.g.c(this.alphaAt(age) * 22.0F, 10.0F, 22.0F);
        }

        float width = startTaper * pointSize / 2.0F;
        this.tmpOffset.h(width);

        float sign2 = sign;
        this.tmpOffset.h(sign2);

        this.shader.c(this.tint.a_5 * this.getColor().a_5, this.tint.b * this.getColor().b,
                this.tint.c_4 * this.getColor().c_4, this.alphaAt(pt1.c_4) * this.taperAt(index) *
                        this.tint.d * parentAlpha * this.getColor().d);
        this.shader.f(0, 0);
        this.shader.g(this.getX() + this.tmpPrev.a_5 + this.tmpOffset.a_5,
                this.getY() + this.tmpPrev.b + this.tmpOffset.b, 0);
        this.shader.c(this.tint.a_5 * this.getColor().a_5, this.tint.b * this.getColor().b,
                this.tint.c_4 * this.getColor().c_4, this.alphaAt(pt1.c_4) * this.taperAt(index) *
                        this.tint.d * parentAlpha * this.getColor().d);
        this.shader.f(1, 0);
        this.shader.g(this.getX() + this.tmpPrev.a_5, this.getY() + this.tmpPrev.b, 0);
    }

    public final float taperAt(int index) {
        float maxTaperPointCount = 10.0F;
        if (index < maxTaperPointCount) {
            float taperProgress = index / maxTaperPointCount;
            return f_2.i.a(taperProgress);
        }
        return 1.0F;
    }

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
        float clampedProgress = c.c.a.t.g.c(fadeProgress, 0, 1);
        float fadeAmount = f_2.m.a(clampedProgress);
        return 1.0F - fadeAmount;
    }

    @Override
    public void reset() {
        this.listener = null;
        this.path = null;
        this.elapsed = 0;

        for (o pt : this.points) {
            v.b(o.class, 128).a(pt);
        }
        this.points.clear();
        this.transform.a();

        activeTrails.remove(this);
        this.remove();
    }
}
