/*
 * Base for popups with a background icon and a white title. Constructors store the names and
 * title, and subclasses then call buildContent, which sizes the content to the icon and places it
 * below a header band, centered horizontally at 240.
 */
package app.ui.popup;

import app.game.boot.GameHelper;
import app.game.hud.panel.LabelPanel;
import app.game.hud.panel.UiIcon;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import platform.shared.DisplayUnits;

public abstract class TitledPopup extends BasePopup {

    public String title;
    public String imageName;
    public String atlasName = "popups";

    /**
     * Passes false because the fields read by buildContent are not yet assigned when the base
     * constructor runs.
     */
    public TitledPopup(String imageName, String title) {
        super(false);
        this.imageName = imageName;
        this.title = title;
    }

    public TitledPopup(String atlasName, String imageName, String title) {
        super(false);
        this.atlasName = atlasName;
        this.imageName = imageName;
        this.title = title;
    }

    @Override
    public void buildContent(Group content) {
        Actor bg = new UiIcon(atlasName, imageName);
        Actor titleActor = new LabelPanel(title, "POPUP_TITLE_FONT", Color.WHITE, Align.center);

        content.addActor(bg);
        content.addActor(titleActor);
        content.setSize(bg.getWidth(), bg.getHeight());
        content.setOrigin(Align.center);

        float screenOffset = GameHelper.getScreenOffset();
        // Header height is 50 display units in pixels divided by the game scale, minus the screen
        // offset; the usable height is the 800 unit area grown by the offset on both sides, minus
        // the margin.
        float headerHeight = DisplayUnits.toPixels(50)/GameHelper.getGameScale() - screenOffset;
        float contentMargin = headerHeight + 10;
        float contentHeight =(800 + 2 * screenOffset) - contentMargin;
        // For example, offset 0 and header 40 give margin 50 and height 750, so the center is at y
        // 425. The clamp below keeps the content's bottom edge at or above the margin.
        content.setPosition(240, contentMargin + contentHeight / 2, Align.center);
        content.setY(Math.max(content.getY(), contentMargin));

        // Centers the title on the background and places its top 12 units below the background's
        // top edge.
        titleActor.setPosition(bg.getX(Align.center) - titleActor.getX(Align.center), bg.getTop() - titleActor.getHeight() + -12);
    }

}
