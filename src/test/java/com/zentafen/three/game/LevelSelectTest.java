/*
 * After a win on World 1 level 1, walks back from the level to the level grid, the worlds popup
 * and the menu. It then takes Play to the worlds, opens World 1's grid and starts level 2. STARS
 * matches the worlds popup text with World 2 locked and World 1 showing one to three stars out of
 * twelve.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    /**
     * (?s) lets .* span line breaks, so the whole multi-line step text matches whenever it
     * contains that label line anywhere.
     */
    static final String STARS = "(?s).*Worlds, World 2, Locked, World 1, [1-3]/12]\n.*";

    /** After a win by play on World 1 level 1: worlds popup, level grid, back and Play again. */
    @Test
    public void withProgressPlayOpensTheWorldsAndTheGridWhoseOpenLevelStartsAndBackLeadsToTheMenu() {
        Phone phone = Play.level();
        Play.win(phone);
        // Two labels in the grid, 1 and 2, show that the win unlocked level 2.
        assertTrue(phone.step("back").contains("screen: LevelSelectScreen\nlabels: [1, 2]\n"));
        phone.step("wait 60");
        String worlds = phone.step("back");
        assertTrue(worlds, worlds.matches(STARS));
        assertTrue(phone.step("back").contains("screen: NewMenuScreen"));
        phone.step("wait 60");

        String play = phone.step(Play.PLAY);
        assertTrue(play, play.contains("screen: WorldSelectScreen\n") && play.matches(STARS));
        phone.step("wait 60");
        assertTrue(phone.step("tap 240 574").matches(STARS));
        phone.step("tap 240 414");
        phone.step("wait 60");
        assertTrue(phone.step("tap 293 182").contains("screen: WorldSelectScreen\nlabels: [1, 2, , ]"));
        assertTrue(phone.step("tap 173 182").contains("labels: [Level 2, 15, MOVES,"));
    }
}
