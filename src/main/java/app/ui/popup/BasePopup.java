package app.ui.popup;

import app.effects.ScaledRegion;
import app.game.GameContext;
import c.c.a.r.q.n;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

import static c.a.a.e.a.a.B0;
import static c.a.a.e.a.a.F0;
import static c.a.a.e.a.a.L;
import static c.a.a.e.a.a.P;
import static c.a.a.e.a.a.j;
import static c.a.a.e.a.a.s0;
import static c.a.a.e.a.a.y0;
import static c.a.a.e.a.a.z0;

public abstract class BasePopup extends Group {

    public int level;

    public Image background;
    public Group content;

    public BasePopup() {
        this(true);
    }

    public BasePopup(boolean build) {
        super();
        setVisible(false);

        buildBackground();

        content = new Group();
        addActor(content);
        if (build) {
            buildContent(content);
        }
    }

    public void buildBackground() {
        background = new Image(GameContext.instance.resourceLoader.getRegion("common", "white-quad"));
        background.setSize(1440, 2400);
        background.setPosition(-480, -800);
        background.setColor(0, 0, 0, 1);
        addActor(background);
    }

    public void setBackgroundImage(String filename, float scale) {
        n.b region = GameContext.instance.resourceLoader.getRegion("ui", filename);
        Actor popupImage = new Image(new ScaledRegion(region, scale), Scaling.stretch, 1);
        content.setX((480 - popupImage.getWidth())/2);
        content.setY((800 - popupImage.getHeight())/2);
        content.setSize(popupImage.getWidth(), popupImage.getHeight());
        content.setOrigin(1);
        content.addActor(popupImage);
    }

    public void animateOut() {
        setTouchable(Touchable.disabled);
        content.addAction(s0(B0(.7f, .7f, .4f, c.c.a.t.f_2.q), P(.4f)));
        background.addAction(j(0, 0.3f));

        addAction(F0(
                L(.5f),
                z0(this::getClass),
                z0(new GuardedPopupRunnable(this)),
                z0(this::getClass),
                y0()
        ));
    }

    public void onShown(){}

    abstract public void buildContent(Group popup);

    public void close() {
        animateOut();
    }

}
