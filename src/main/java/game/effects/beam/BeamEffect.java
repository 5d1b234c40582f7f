/*
 * Pooled effect actor that advances its own clock and draws cropped, rotated copies of the current
 * cross-beam frame from its position, with the centre frame on top. Once the beam animation's
 * frames have played at 0.04 seconds each, it removes and frees itself.
 */
package game.effects.beam;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pools;
import c.f.a.a.l0.i.effects.Effect;
import c.f.a.a.l0.i.effects.EffectLayer;
import app.game.effects.EffectSpawner;
import app.effects.ActorRenderer;

/** An effect that draws up to four beams around a glowing center. */

public class BeamEffect extends Effect {

  /**
   * Scratch region reused for every beam; it is re-pointed at the glow frame before each draw, so
   * it carries no state between calls.
   */
  public final TextureRegion buffer = new TextureRegion();
  public float progress;
  public boolean upEnabled;
  public boolean downEnabled;
  public int upLength;
  public int downLength;
  public boolean leftEnabled;
  public boolean rightEnabled;

  @Override
  public void act(float delta) {
    super.act(delta);
    // With, say, 10 key frames the effect lives 0.4 seconds; it is then unregistered from
    // EffectLayer, detached from its parent and returned to the pool.
    if ((progress += delta) > EffectSpawner.crossBeamAnimation.getKeyFrames().length * 0.04f) {
      EffectLayer.instances.remove(this);
      remove();
      Pools.free(this);
    }
  }

  @Override
  public void render(Batch batch, float parentAlpha) {
    float originX = getX();
    float originY = getY();

    TextureRegion glow = EffectSpawner.crossBeamAnimation.getKeyFrame(progress);
    int width = glow.getRegionWidth();
    int height = glow.getRegionHeight();
    float left = -width / 2.0f;
    float top = 0;

    //draw edge beams
    if (upEnabled && upLength > 0) {
      // The crop keeps the last length rows of the frame's region, so a length above the frame
      // height is clamped to the whole frame.
      int length = Math.min(upLength, height);
      buffer.setRegion(glow, 0, height - length, width, length);
      batch.draw(buffer, (originX + left), originY + top, width, length);
    }
    if (leftEnabled) {
      buffer.setRegion(glow, 0, height - height, width, height);
      // The rotation origin (-left, top) is the horizontal centre of the beam's base, so each
      // rotated copy pivots around the effect position.
      batch.draw(buffer, (originX + left), originY + top, -left, top, width, height, 1, 1, 90);
    }
    if (downEnabled & downLength > 0) {
      int length = Math.min(downLength, height);
      buffer.setRegion(glow, 0, height - length, width, length);
      batch.draw(buffer, (originX + left), originY + top, -left, top, width, length, 1, 1, 180);
    }
    if (rightEnabled) {
      buffer.setRegion(glow, 0, height - height, width, height);
      batch.draw(buffer, (originX + left), originY + top, -left, top, width, height, 1, 1, -90);
    }

    //draw the beam center
    buffer.setTexture(null);
    TextureRegion overlay = EffectSpawner.crossCenterAnimation.getKeyFrame(progress);
    ActorRenderer.drawCentered(batch, overlay, originX, originY, 0);
  }
}
