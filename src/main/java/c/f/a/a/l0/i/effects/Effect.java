/*
 * Abstract scene2d actor whose subclasses draw through render, given a batch and an alpha.
 */
package c.f.a.a.l0.i.effects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class Effect extends Actor {


    public abstract void render(Batch batch, float alpha);
}
