package game.effects.hyper;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.ReflectionPool;
import app.assets.SoundManager;
import game.gem.actor.Gem;
import app.effects.BezierCurve;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class HyperEffects {

  /**
   * Maps each running action to its waiting gems. Entries are added in start and removed in reset.
   */
  public static Map<HyperAction, LinkedList<Gem>> pendingByOwner = new HashMap<>();

  /**
   * Every arc starts at the origin and ends at (L, 0), and arcLengths holds each L in the same
   * order. Both arrays must keep the same length and order.
   */
  public static BezierCurve[] arcs = {
      BezierCurve.quadratic(0f, 0f, 35.32f, 64.17f, 83.49f, 0f),
      BezierCurve.quadratic(0f, 0f, 52.26f, 9.71f, 121.04f, 0f),
      BezierCurve.quadratic(0f, 0f, 84.53f, -132.21f, 267.88f, 0),
      BezierCurve.cubic(0f, 0f, 135f, 129f, 187.31f, -135.46f, 325f, 0f),
      BezierCurve.cubic(0f, 0f, 199.86f, -52.03f, 217.12f, 73.39f, 332.21f, 0f),
      BezierCurve.cubic(0f, 0f, 186.71f, -195.04f, 202.98f, 234.66f, 429.28f, 0f),
  };

  public static float[] arcLengths = {
      83.49f, 121.04f, 267.88f, 325.0f, 332.21f, 429.28f,
  };

  /**
   * Shared by all HyperParticles, with an initial capacity of 1024 and at most 1024 free particles
   * kept.
   */
  public static Pool<Particle> particlePool = new ReflectionPool<>(Particle.class, 1024, 1024);

  /**
   * Starts a {@link HyperAction hyper action}.
   *
   * @param source the piece that will start the explosion
   * @param target the piece whose color and type select the pieces to destroy
   * @param through {@code true} to turn plain pieces into special pieces of the target's type
   * before they are destroyed
   */
  public static void launch(Gem source, Gem target, boolean through) {
    HyperAction hyper = Actions.action(HyperAction.class);
    hyper.target = target;
    // The target is destroyed only if it is neither dying nor locked; the retained reference is
    // released in AfterSwapTask.
    hyper.ready = !target.isDying() && !target.isLocked();
    if (hyper.ready) {
      target.addToOverlay();
      target.retainRef();
    }

    hyper.start(source, target.color, target.type, through);
    source.getLevel().addAction(hyper);
    SoundManager.playSound(55);
  }
}
