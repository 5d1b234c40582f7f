/*
 * Builds a clickable button from a texture-atlas icon. The icon region is scaled, wrapped in a
 * stretched image and added to the group, and the group takes the icon's size. Each button gets
 * three listeners: its own click action plus shared press-shrink and click-sound feedback.
 * Subclasses supply only the click action.
 */
package app.game.buttons;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;
import app.effects.ScaledRegion;
import app.game.GameContext;
import game.ui.feedback.PressShrinkListener;
import game.ui.feedback.SoundClickListener;

public abstract class ActionButton extends Group {
    public Image icon;

    public ActionButton(String iconName, float scale) {
        TextureAtlas.AtlasRegion reg = GameContext.instance.resourceLoader.getRegion("game-screen", iconName);
        ScaledRegion scaledReg = new ScaledRegion(reg, scale);
        icon = new Image(scaledReg, Scaling.stretch, Align.center);
        addActor(icon);

        setSize(icon.getWidth(), icon.getHeight());

        // createClickListener is called here, inside the superclass constructor and before any
        // subclass field initializers run, so implementations must not rely on their own fields at
        // this point.
        addListener(createClickListener());
        addListener(new PressShrinkListener());
        addListener(new SoundClickListener());

        // A centred origin makes scaling and rotation act about the middle of the icon rather than
        // its lower-left corner.
        setOrigin(Align.center);
    }

    public abstract ClickListener createClickListener();
}
