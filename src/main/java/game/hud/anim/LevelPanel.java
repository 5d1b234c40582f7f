/*
 * Holds the level and up images from the in_game_ui regions at 0.667 scale, both placed at the
 * panel's origin; touch is disabled so the panel never takes input meant for the board beneath.
 */
package game.hud.anim;

import app.game.GameContext;
import app.effects.PausableActor;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.Align;

public class LevelPanel extends PausableActor {
    public Image levelImage;
    public Image upImage;

    public LevelPanel() {
        this.setTouchable(Touchable.disabled);
        this.addActor(this.levelImage = new Image(GameContext.newScaledRegion("in_game_ui", "level", 0.667f), Scaling.stretch, Align.center));
        this.addActor(this.upImage = new Image(GameContext.newScaledRegion("in_game_ui", "up", 0.667f), Scaling.stretch, Align.center));
    }
}
