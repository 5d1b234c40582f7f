/*
 * Three-slot star display in which the constructor lays out three empty-star groups. Callers place
 * full-star groups into starImages on top of them. Callers raise the animating flag while reveals
 * run. rebuildStars cuts a running reveal short by redrawing the earned full stars without
 * animation, and reset removes all full stars and lowers the flag.
 */
package app.ui.popup.component;

import app.game.hud.panel.UiIcon;
import game.hud.OverlayPanel;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import game.state.GameStateHolder;
import app.game.boot.GameHelper;

public class StarRating extends OverlayPanel {

    public boolean animating;

    /**
     * starGroups hold the fixed empty-star slots; starImages hold the full-star groups placed
     * inside them.
     */
    public Group[] starGroups = new Group[3];
    public Group[] starImages = new Group[3];

    public StarRating() {
        super();
        float[] rotations = {0, 0, 0};
        // The middle star is larger (0.9 against 0.8) and 20 px higher, and the outer stars sit
        // 120 px to either side.
        float[] scales = {0.8f, 0.9f, 0.8f};
        float[][] posOffsets = {{-120, 0}, {0, 20}, {120, 0}};

        for (int i = 0; i < 3; i++) {
            Group grp = new Group();
            // Touches pass through the stars to whatever lies under them.
            grp.setTouchable(Touchable.disabled);
            grp.setRotation(rotations[i]);
            grp.setScale(scales[i]);
            grp.setPosition(posOffsets[i][0], posOffsets[i][1]);
            starGroups[i] = grp;
            addActor(grp);

            Actor icon = new UiIcon("popups", "empty_star");
            icon.setPosition(-icon.getWidth() / 2, -icon.getHeight() / 2);
            icon.setOrigin(Align.center);
            grp.addActor(icon);
        }


    }

    public void rebuildStars() {
        // Does nothing unless a reveal is running, so calling it again once reset has cleared the
        // flag is harmless.
        if (animating) {
            // reset drops any half-animated full stars and lowers the flag before the static stars
            // are drawn.
            reset();
            int starCount = GameHelper.getStarCount(GameStateHolder.score);
            for (int i = 0; i < starCount; i++) {
                if (starImages[i] != null) {
                    starImages[i].clear();
                    starImages[i].remove();
                }
                starImages[i] = new Group();
                starGroups[i].addActor(starImages[i]);
                Actor icon = new UiIcon("popups", "full_star");
                // Uses the same -1 px offset that LevelCompletePopup gives its animated star.
                icon.setPosition(-icon.getWidth() / 2 - 1, -icon.getHeight() / 2 - 1);
                icon.setOrigin(Align.center);
                starImages[i].addActor(icon);
            }
        }
    }

    @Override
    public void reset() {
        // Every slot is cleared, removed from its parent and nulled, so later code treats each one
        // as empty.
        for (int i = 0; i < 3; i++) {
            if (starImages[i] != null) {
                starImages[i].clear();
                starImages[i].remove();
                starImages[i] = null;
            }
        }
        animating = false;
    }
}
