package game.effects.beam;

import c.c.a.r.q.b;
import c.c.a.r.q.m;
import c.c.a.r.q.o;
import c.c.a.v.v;
import c.f.a.a.l0.i.effects.Effect;
import c.f.a.a.l0.i.effects.EffectLayer;
import app.game.effects.EffectSpawner;
import app.effects.ActorRenderer;

/** An effect that draws up to four beams around a glowing center. */

public class BeamEffect extends Effect {

  public final o buffer = new o();
  public float progress;
  public boolean leftEnabled;
  public boolean rightEnabled;
  public int leftLength;
  public int rightLength;
  public boolean topEnabled;
  public boolean bottomEnabled;

  @Override
  public void act(float delta) {
    super.act(delta);
    if ((progress += delta) > EffectSpawner.glowFrames.a_5.length * 0.04f) {
      EffectLayer.instances.remove(this);
      remove();
      v.a(this);
    }
  }

  @Override
  public void render(b batch, float parentAlpha) {
    float originX = getX();
    float originY = getY();

    o glow = EffectSpawner.glowFrames.a(progress);
    int width = glow.f;
    int height = glow.g_2;
    float left = -width / 2.0f;
    float top = 0;

    //draw edge beams
    if (leftEnabled && leftLength > 0) {
      int length = Math.min(leftLength, height);
      buffer.e(glow, 0, height - length, width, length);
      ((m) batch).n(buffer, (originX + left), originY + top, width, length);
    }
    if (topEnabled) {
      buffer.e(glow, 0, height - height, width, height);
      ((m) batch).o(buffer, (originX + left), originY + top, -left, top, width, height, 1, 1, 90);
    }
    if (rightEnabled & rightLength > 0) {
      int length = Math.min(rightLength, height);
      buffer.e(glow, 0, height - length, width, length);
      ((m) batch).o(buffer, (originX + left), originY + top, -left, top, width, length, 1, 1, 180);
    }
    if (bottomEnabled) {
      buffer.e(glow, 0, height - height, width, height);
      ((m) batch).o(buffer, (originX + left), originY + top, -left, top, width, height, 1, 1, -90);
    }

    //draw the beam center
    buffer.a = null;
    o overlay = EffectSpawner.overlay.a(progress);
    ActorRenderer.drawCentered(batch, overlay, originX, originY, 0);
  }
}
