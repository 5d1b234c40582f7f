/*
 * Holds one particle's position, life values and kind as public mutable fields, with no behavior.
 */
package game.effects.hyper;

public class Particle {
  public float x;
  public float y;
  public float life;
  public float maxLife;
  public int kind;
}
