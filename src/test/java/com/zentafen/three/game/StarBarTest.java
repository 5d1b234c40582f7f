/*
 * Under Robolectric, pushes the score far past the three-star mark between two frames and checks
 * that all three star slots are filled. The bar is reached through the gameplay screen's panel
 * tree by child names.
 */
package com.zentafen.three.game;

import static org.junit.Assert.assertNotNull;

import app.game.hud.panel.StarBar;

import com.zentafen.three.game.device.Phone;
import com.zentafen.three.game.screens.GamePlayScreen;

import game.hud.OverlayGroup;
import game.state.GameStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StarBarTest {

    @Test
    public void aScoreThatPassesEveryStarInOneFrameShowsEachStar() {
        Phone phone = Play.level();
        StarBar bar = (StarBar) ((OverlayGroup) GamePlayScreen.instance.panelLayout.children.get("UPPER_PANEL")).children.get("STARS_BAR");
        // Twenty times the top threshold crosses all three marks in a single frame; for example, a
        // threeStarScore of 1000 makes the score 20000.
        GameStateHolder.score = (int) (20 * bar.threeStarScore);
        phone.step("wait 1");
        for (int star = 0; star < 3; star++) assertNotNull("star " + star, bar.stars[star]);
    }
}
