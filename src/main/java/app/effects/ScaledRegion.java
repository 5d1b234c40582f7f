/*
 * Drawable whose minimum size is a texture region's size times a fixed scale, drawing that region
 * through a SpriteBatch.
 */
package app.effects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;

public class ScaledRegion extends BaseDrawable implements TransformDrawable {
    public TextureRegion source;
    public ScaledRegion(TextureRegion src,float scale){
        this.source = src;
        // A null source leaves the minimum size unset; a 32x16 region at scale 2 gives 64x32.
        if(source != null) {
            setMinWidth(source.getRegionWidth() * scale);
            setMinHeight(source.getRegionHeight() * scale);
        }

    }
    @Override
    public void draw(Batch batch, float x, float y, float originX, float originY, float width, float height,
                        float scaleX, float scaleY, float rotation) {
        ((SpriteBatch)batch).draw(source,x,y,originX,originY,width,height,scaleX,scaleY,rotation);
    }
    /**
     * The stored scale only sets the minimum size; drawing stretches the region to whatever width
     * and height the caller passes.
     */
    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        ((SpriteBatch)batch).draw(source,x,y,width,height);
    }


}
