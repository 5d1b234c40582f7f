/*
 * Poolable actor that draws its text as digit glyphs followed by the combo sprite, centred on its
 * position. text must hold only the characters '0' to '9' and be set before drawing; reset clears
 * it for pool reuse.
 */
package app.ui.digits;

import app.game.effects.EffectSpawner;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;

public class NumberLabel extends Actor implements Pool.Poolable {
    public String text;


    @Override
    public void draw(Batch batch, float parentAlpha) {
        SpriteBatch spriteBatch = (SpriteBatch)batch;

        float oldColor  = spriteBatch.getPackedColor();

        Color tint = getColor();
        spriteBatch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);

        // Glyphs advance 5 px less than their width, so they overlap; with 30 px glyphs and text
        // "12", textWidth is 50.
        float digitWidth = EffectSpawner.comboDigits.get(0).getRegionWidth() - 5;
        float textWidth = text.length() * digitWidth;

        float x = getX() - ((textWidth + EffectSpawner.comboSprite.getRegionWidth() + 10) / 2);
        float y = getY() - (EffectSpawner.comboSprite.getRegionHeight() / 2);
        int d = 0;

        // One glyph per digit, then the suffix sprite
        for(int i=0; i<text.length();i++) {
            // Subtracting 48, the code of '0', gives the digit's index into comboDigits.
            d = text.charAt(i) - 48;
            spriteBatch.draw(EffectSpawner.comboDigits.get(d),x,y);
            x += digitWidth;
        }

        spriteBatch.draw(EffectSpawner.comboSprite, x + 10,y);

        // Restoring the saved packed color keeps this tint out of later draws.
        spriteBatch.setPackedColor(oldColor);
    }

    @Override
    public void reset() {
        text = null;
    }
}
