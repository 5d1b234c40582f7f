package com.zentafen.three.game;

import static org.junit.Assert.assertTrue;

import com.zentafen.three.game.device.Phone;

import game.state.GameStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

    /** After a win on World 1 level 1 (its score set where the HUD reads it): worlds popup, level grid, back and Play again. */
    @Test
    public void withProgressPlayOpensTheWorldsAndTheGridWhoseOpenLevelStartsAndBackLeadsToTheMenu() {
        Phone phone = Play.level();
        GameStateHolder.lives = 30000;
        phone.step("wait 240");
        assertTrue(phone.step("back").contains("screen: LevelSelectScreen\nlabels: [1, 2]\n"));
        phone.step("wait 60");
        String worlds = phone.step("back");
        assertTrue(worlds, worlds.contains("Worlds, World 2, Locked, World 1, 1/12]"));
        assertTrue(phone.step("back").contains("screen: NewMenuScreen"));
        phone.step("wait 60");

        assertTrue(phone.step(Play.PLAY).contains("screen: WorldSelectScreen\nlabels: [Worlds, World 2, Locked, World 1, 1/12]"));
        phone.step("wait 60");
        assertTrue(phone.step("tap 240 574").contains("labels: [Worlds, World 2, Locked, World 1, 1/12]\n"));
        phone.step("tap 240 414");
        phone.step("wait 60");
        assertTrue(phone.step("tap 293 182").contains("screen: WorldSelectScreen\nlabels: [1, 2, , ]"));
        assertTrue(phone.step("tap 173 182").contains("labels: [Level 2, 15, MOVES,"));
    }
}
