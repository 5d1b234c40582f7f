/*
 * Draws scene2d actors and bare texture regions through a SpriteBatch, following each actor's
 * position, origin, scale and rotation. The actor methods skip hidden actors, copy the actor's
 * alpha onto the batch color, draw, and then put back the packed color they read first.
 * releaseAlpha and popAlpha save and restore that color through a shared stack and must be paired.
 */
package app.effects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.FloatArray;

public class ActorRenderer {
    public final static FloatArray alphaStack = new FloatArray();
    /**
     * Every method casts the batch to SpriteBatch, so any other Batch throws ClassCastException;
     * ox and oy shift the drawn corner, and ax and ay are the drawn size.
     */
    public static void drawActor(Batch batch, Actor actor, TextureRegion region, float ox, float oy, float ax, float ay)
    {
        if(!actor.isVisible()){
            return;
        }
        float sx = actor.getScaleX();
        float sy = actor.getScaleY();
        float rotation = actor.getRotation();

        float oldAlpha = ((SpriteBatch)batch).getPackedColor();
        ((SpriteBatch)batch).getColor().a=  actor.getColor().a;

        // Untransformed actors use the plain draw; otherwise the origin is passed relative to the
        // shifted corner, so originX 16 with ox 4 gives 12 and the pivot stays at the actor's
        // origin.
        if(sx == 1 && sy == 1 &&rotation == 0)
            ((SpriteBatch)batch).draw(region, actor.getX() + ox,actor.getY() + oy, ax,ay);
        else{
            float originX = actor.getOriginX();
            float originY = actor.getOriginY();

            ((SpriteBatch)batch).draw(region,
                    actor.getX()+ ox, actor.getY() + oy,
                    originX -ox, originY - oy,
                    ax, ay, sx, sy,
                    rotation);
        }
        ((SpriteBatch)batch).setPackedColor(oldAlpha);
    }
    public static void drawActorScaled(Batch batch, Actor actor, TextureRegion region, float ox, float oy, float ax, float ay,
                                       float scale, float rotationDelta)
    {
        if(!actor.isVisible()){
            return;
        }
        float sx = actor.getScaleX();
        float sy = actor.getScaleY();
        float rotation = actor.getRotation();

        float oldAlpha = ((SpriteBatch)batch).getPackedColor();
        ((SpriteBatch)batch).getColor().a=  actor.getColor().a;

        // Always uses the transform draw, with scale multiplying the actor's scale and
        // rotationDelta added to its rotation.
        float originX = actor.getOriginX();
        float originY = actor.getOriginY();

        ((SpriteBatch)batch).draw(region, actor.getX()+ ox, actor.getY() + oy, originX -ox, originY - oy,
                ax, ay, sx*scale, sy*scale,
                rotation+ rotationDelta);
        ((SpriteBatch)batch).setPackedColor(oldAlpha);
    }
    public static void drawCentered(Batch batch,TextureRegion region,float x,float y,float rotation){
        drawCenteredRotated(batch, region, x, y, Math.abs(region.getRegionWidth()), Math.abs(region.getRegionHeight()), rotation);
    }
    /**
     * x and y are the center: width 32 puts the left edge at x-16, and rotation turns about that
     * center.
     */
    public static void drawCenteredRotated(Batch batch,TextureRegion region,float x,float y,float width,float height,float rotation){

        if(rotation == 0){
            ((SpriteBatch)batch).draw(region,x-(width/2f),y-(height/2f),width,height);
        }else {
            float centerX = width/2f,centerY = height/2f;
            ((SpriteBatch)batch).draw(region,x - centerX, y- centerY, centerX,centerY ,width,height,1,1,rotation);
        }
    }
    public static void releaseAlpha(Batch batch){
        alphaStack.add(((SpriteBatch)batch).getPackedColor());
    }
    public static void popAlpha(Batch batch){

        ((SpriteBatch)batch).setPackedColor(alphaStack.items[--alphaStack.size]);
    }
}
