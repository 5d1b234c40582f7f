/*
 * Advances children and actions only while the popup manager reports no open popups.
 */
package app.effects;

import app.ui.popup.PopupManager;

import com.badlogic.gdx.scenes.scene2d.Group;

public class PausableActor extends Group
{
    @Override
    public void act(float delta)
    {
        if(PopupManager.getInstance().isEmpty())
            super.act(delta);
    }
}
