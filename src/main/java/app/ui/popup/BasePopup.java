/*
 * Base for modal popups, built as a scene2d group with a black full-screen background image under
 * a content group that subclasses fill through buildContent. The popup starts hidden, and
 * PopupManager.show makes it visible, animates it in and may store a busy id in busyId. animateOut
 * reverses this: it blocks touches, shrinks and fades the content, and fades the background. After
 * the animations it releases the busy id through GuardedPopupRunnable and removes the popup from
 * its parent.
 */
package app.ui.popup;

import app.effects.ScaledRegion;
import app.game.GameContext;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;

public abstract class BasePopup extends Group {

    public int busyId;

    public Image background;
    public Group content;

    public BasePopup() {
        this(true);
    }

    /**
     * With build false, building is left to the subclass so its own fields can be assigned first;
     * TitledPopup relies on this because its buildContent reads title and imageName.
     */
    public BasePopup(boolean build) {
        super();
        setVisible(false);

        // The background is added before content so it draws underneath, since scene2d draws
        // children in insertion order.
        buildBackground();

        content = new Group();
        addActor(content);
        if (build) {
            buildContent(content);
        }
    }

    public void buildBackground() {
        background = new Image(GameContext.instance.resourceLoader.getRegion("common", "white-quad"));
        // The size and offset make the quad cover x from -480 to 960 and y from -800 to 1600,
        // three times the 480 by 800 area in each direction.
        background.setSize(1440, 2400);
        background.setPosition(-480, -800);
        background.setColor(0, 0, 0, 1);
        addActor(background);
    }

    public void setBackgroundImage(String filename, float scale) {
        TextureAtlas.AtlasRegion region = GameContext.instance.resourceLoader.getRegion("ui", filename);
        Actor popupImage = new Image(new ScaledRegion(region, scale), Scaling.stretch, Align.center);
        // Centers content in the 480 by 800 area, so for example a 400 wide image gives x = (480 -
        // 400) / 2 = 40.
        content.setX((480 - popupImage.getWidth())/2);
        content.setY((800 - popupImage.getHeight())/2);
        content.setSize(popupImage.getWidth(), popupImage.getHeight());
        content.setOrigin(Align.center);
        content.addActor(popupImage);
    }

    public void animateOut() {
        setTouchable(Touchable.disabled);
        content.addAction(parallel(scaleTo(.7f, .7f, .4f, Interpolation.swingIn), fadeOut(.4f)));
        background.addAction(alpha(0, 0.3f));

        // The 0.5 second delay outlasts the 0.4 second content and 0.3 second background actions,
        // so the popup is removed only after both finish.
        addAction(sequence(
                delay(.5f),
                run(this::getClass),
                run(new GuardedPopupRunnable(this)),
                run(this::getClass),
                Actions.removeActor()
        ));
    }

    public void onShown(){}

    abstract public void buildContent(Group popup);

    /**
     * Subclasses override this to add screen navigation after animating out.
     */
    public void close() {
        animateOut();
    }

}
