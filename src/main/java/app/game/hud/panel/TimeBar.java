/*
 * Shows remaining time as an icon with a horizontal bar that shrinks from full as time runs out.
 * Each frame act polls the shared GameStateHolder.timeLeft and calls setTime when it changed.
 * setTime crops the texture's right U coordinate and the actor width by the same fraction of the
 * level's goal value.
 */
package app.game.hud.panel;

import app.game.GameContext;
import game.hud.OverlayPanel;
import app.level.loader.LevelLoader;
import game.state.GameStateHolder;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class TimeBar extends OverlayPanel {

    public TextureRegion barImage;
    public Image barActor;
    public float barLeft;
    public float barRight;
    public float barWidth;
    public float maxTime;
    public float currentValue;

    public TimeBar() {
        super();

        UiIcon timeIcon = new UiIcon("up_ui_time");

        barImage = new TextureRegion(GameContext.getAtlasRegion("in_game_ui", "time_bar_full"));
        barLeft = barImage.getU();
        barRight = barImage.getU2();
        barActor = new Image(barImage);
        barWidth = barActor.getWidth();
        // Offsets the bar to the right of the icon, while the panel width covers only the icon.
        barActor.setPosition(35, 9);

        setWidth(timeIcon.getWidth());

        addActor(timeIcon);
        addActor(barActor);

        maxTime = LevelLoader.instance.goalValue;
    }

    @Override
    public void act(float delta) {
        float timeLeft = GameStateHolder.timeLeft;
        if (currentValue != timeLeft) {
            setTime(timeLeft);
        }

        super.act(delta);
    }

    public void setTime(float sValue) {
        // Uses MathUtils' tolerance comparison so that tiny float changes do not redraw the bar.
        // currentValue keeps the unclamped time.
        if (!MathUtils.isEqual(sValue, currentValue)) {
            currentValue = sValue;

            sValue = MathUtils.clamp(sValue, 0, maxTime);

            // Example: with maxTime 60 and 15 seconds left, stretch is 0.25, so a quarter of the U
            // span and a quarter of barWidth remain.
            float stretch = sValue / maxTime;

            barImage.setU2(barLeft + stretch * (barRight - barLeft));
            barActor.setWidth(stretch * barWidth);
        }
    }

    @Override
    public void reset() {
        // The goal value is re-read because the level may differ from the one loaded when the bar
        // was built.
        maxTime = LevelLoader.instance.goalValue;
        setTime(GameStateHolder.timeLeft);
    }
}
