/*
 * Checks that a floating score text draws one region per digit, each region being the frame in
 * EffectSpawner.scoreDigits whose index equals that digit.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertEquals;

import app.game.effects.EffectSpawner;

import c.f.a.a.l0.i.text.FloatingText;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatingTextTest {

    @Test
    public void eachDigitOfAFloatingScoreIsDrawnWithItsOwnFrame() {
        Play.menu();
        List<Integer> drawn = new ArrayList<>();
        // The batch records the index of each region in scoreDigits instead of drawing; indexOf
        // compares by identity and gives -1 for a region not in that array, so "1980" must yield
        // 1, 9, 8, 0 in that order.
        SpriteBatch batch = new SpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y) {
                drawn.add(((Array<TextureRegion>) EffectSpawner.scoreDigits).indexOf(region, true));
            }
        };
        FloatingText text = new FloatingText();
        text.text = "1980";
        text.draw(batch, 1);
        assertEquals(List.of(1, 9, 8, 0), drawn);
    }
}
