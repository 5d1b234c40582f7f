/*
 * Actor whose width and height copy its region's pixel size while autoSize is on.
 */
package app.effects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class RegionSizedActor extends Actor {

    public TextureRegion region=null;
    public boolean autoSize =true;
    public RegionSizedActor(){
        // region is still null here, so this does nothing; set region, then call it again.
        syncSizeToRegion();
    }
    public final void syncSizeToRegion()
    {
        if(autoSize && region != null) {
            setWidth(region.getRegionWidth());
            setHeight(region.getRegionHeight());


        }
    }
}
