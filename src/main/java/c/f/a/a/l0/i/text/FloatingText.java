/*
 * Shows a number as a row of digit sprites that rises and fades. spawn takes an instance from a
 * pool and sets its text, position and palette colour. It then queues a rise-and-fade action
 * sequence and adds the text to lane 3 of the gameplay screen. draw tints the batch with the actor
 * colour, draws each digit frame centred on the actor's x, and restores the batch colour.
 */
package c.f.a.a.l0.i.text;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import game.board.action.RemoveActorAction;
import app.game.effects.EffectSpawner;
import com.zentafen.three.game.screens.GamePlayScreen;

public class FloatingText extends Actor implements Pool.Poolable {

    public String text;

    /**
     * spawn indexes this directly with colorIndex, so the index must be 0 to 7; other values throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final Color[] palette = new Color[]{
            fromRgb(249, 87, 236),
            fromRgb(255, 245, 0),
            fromRgb(48, 206, 254),
            fromRgb(116, 255, 86),
            fromRgb(255, 47, 67),
            fromRgb(6, 147, 249),
            fromRgb(255, 137, 20),
            Color.WHITE,
    };

    public FloatingText() {
    }

    public static void spawn(int value, float x, float y, int colorIndex) {
        FloatingText text = Pools.get(FloatingText.class, 100).obtain();
        text.text = String.valueOf(value);
        text.setPosition(x, y);
        text.setColor(palette[colorIndex]);
        // The text climbs 80 units over 0.8 seconds; after 0.3 seconds a 0.5 second fade starts,
        // so both finish together before the removal action runs.
        text.addAction(
                Actions.sequence(
                        Actions.parallel(
                                Actions.moveBy(0f, 80f, 0.8f),
                                Actions.delay(0.3f, Actions.fadeOut(0.5f))
                        ),
                        RemoveActorAction.obtain()
                ));

        GamePlayScreen.instance.addToLane(text, 3);
    }

    @Override
    public void reset() {

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {


        float previousColor = ((SpriteBatch) batch).getPackedColor();

        Color c = getColor();
        ((SpriteBatch) batch).setColor(c.r, c.g, c.b, c.a * parentAlpha);

        float y = getY();
        // Each digit advances 18 units, so shifting by 9 per character centres the row: "250"
        // starts 27 units left of x and spans 54.
        float x = getX() - text.length() * 9;


        for (int i = 0; i < text.length(); i++) {
            // digit characters map to frames 0..9
            int digitValue =  (text.charAt(i) - 48);
            // Any non-digit is clamped into 0 to 9 and drawn as a digit frame; a minus sign gives
            // -3 and is drawn as 0.
            int index = MathUtils.clamp(digitValue, 0, 9);
            TextureRegion digit = EffectSpawner.scoreDigits.get(index);
            ((SpriteBatch) batch).draw(digit, x, y - 11.5f);
            x += 18;
        }

        ((SpriteBatch) batch).setPackedColor(previousColor);
    }

    public static Color fromRgb(int r, int g, int b) {
        // Converts 0 to 255 channels to 0 to 1 with full opacity, so 255 becomes 1.0.
        return new Color(r / 255f, g / 255f, b / 255f, 1);
    }
}
