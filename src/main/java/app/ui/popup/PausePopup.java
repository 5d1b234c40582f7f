/*
 * Pause popup on the large background with four buttons, all horizontally centered and stacked 100
 * units apart: resume, restart, menu and settings from top to bottom.
 */
package app.ui.popup;

import app.game.hud.panel.ActionButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class PausePopup extends TitledPopup {

    /**
     * Content is built here because TitledPopup defers building until its fields are set.
     */
    public PausePopup() {
        super("big_popup", "Pause");
        buildContent(content);
    }

    @Override
    public void buildContent(Group content) {
        super.buildContent(content);

        Actor resume = new ActionButton("popups", "resume_btn", new ResumeAction(this));
        Actor retry = new ActionButton("popups", "restart_btn", new RestartLevelAction(this));
        Actor menu = new ActionButton("popups", "menu_btn", MenuNavigationAction.instance);
        Actor settings = new ActionButton("popups", "settings_btn", OpenSettingsAction.instance);

        // Each button's x is half the content width minus half its own width; y steps down from
        // 355 to 55.
        resume.setPosition(content.getWidth() / 2 - resume.getWidth() / 2, 355);
        retry.setPosition(content.getWidth() / 2 - retry.getWidth() / 2, 255);
        menu.setPosition(content.getWidth() / 2 - menu.getWidth() / 2, 155);
        settings.setPosition(content.getWidth() / 2 - settings.getWidth() / 2, 55);


        content.addActor(resume);
        content.addActor(retry);
        content.addActor(menu);
        content.addActor(settings);
    }

}
