/*
 * Builds a group that starts hidden and holds two warning images from the in_game_ui atlas. The
 * group gets a looping fade, so both images pulse together once it is shown.
 */
package app.ui.border;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import app.game.Dimensions;
import app.game.GameContext;

public class BorderWarningGroup extends Group {
    public Image aboveWarning = new Image(GameContext.getAtlasRegion("in_game_ui", "border_warning_above"));
    public Image belowWarning = new Image(GameContext.getAtlasRegion("in_game_ui", "border_warning_below"));

    public BorderWarningGroup() {
        aboveWarning.setPosition(0, Dimensions.bannerHeight);
        belowWarning.setPosition(0, Dimensions.contentWidth);
        addActor(aboveWarning);
        addActor(belowWarning);

        // Two half-second steps (to 0, then to 1) repeated forever while the group is shown
        Interpolation firstEasing = Interpolation.elasticOut;
        AlphaAction toZero = Actions.action(AlphaAction.class);
        toZero.setAlpha(0);
        toZero.setDuration(0.5f);
        toZero.setInterpolation(firstEasing);

        Interpolation secondEasing = Interpolation.swing;
        AlphaAction toOne = Actions.action(AlphaAction.class);
        toOne.setAlpha(1);
        toOne.setDuration(0.5f);
        toOne.setInterpolation(secondEasing);

        // The action is attached to the group rather than the images, so both images fade in step
        // because group alpha scales its children when drawn; each full pulse lasts one second.
        addAction(Actions.forever(Actions.sequence(toZero, toOne)));
        // Starts hidden, so callers must make the group visible for the warnings to be drawn.
        setVisible(false);
    }
}
