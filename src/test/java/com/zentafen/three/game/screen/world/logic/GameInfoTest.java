/*
 * Reads maps/worlds.json from the app's assets through libGDX's Android file handle, and checks
 * that GameInfo.fromJson yields two named worlds totalling nine levels.
 */
package com.zentafen.three.game.screen.world.logic;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameInfoTest {

    @Test
    public void worldsJsonFromTheAssetsParsesIntoTwoWorlds() {
        GdxNativesLoader.load();
        Application app = RuntimeEnvironment.getApplication();
        String json = new DefaultAndroidFiles(app.getAssets(), app, false).internal("maps/worlds.json").readString("UTF-8");

        GameInfo info = GameInfo.fromJson(json);

        assertEquals(2, info.worlds.size);
        assertEquals("World 1", info.worlds.get(0).name);
        assertEquals("World 2", info.worlds.get(1).name);
        // Nine matches the numbering other tests show: World 1 levels 1 to 4, and World 2 levels 5
        // to 9.
        assertEquals(9, info.getTotalLevels());
    }
}
