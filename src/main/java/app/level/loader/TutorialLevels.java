/*
 * Keeps, per world name, the level numbers that have a tutorial file. Worlds 1 and 2 depend on
 * whether the current levels prefix path contains many_modes: with it World 2 lists only 26,
 * without it 1 and 26.
 */
package app.level.loader;

import app.game.GameContext;

import java.util.HashMap;
import java.util.Map;

public class TutorialLevels {
    static {
        // This block runs before the byWorld declaration, and the field has no initializer, so the
        // map built here is not overwritten afterwards.
        initWorlds();
    }
    
    // levels of each world that come with a tutorial file
    public static Map<String, Integer[]> byWorld;
    
    public static void initWorlds() {
        if (byWorld == null) {
            byWorld = new HashMap<>();
        }
        
        // The existing map is cleared and refilled rather than replaced, so a rebuild changes what
        // every holder of a reference to byWorld sees.
        byWorld.clear();
        
        byWorld.put("World 3", new Integer[] { 1 });
        byWorld.put("World 4", new Integer[] { 1 });
        byWorld.put("World 5", new Integer[] { 1 });
        byWorld.put("World 6", new Integer[] { 1 });
        byWorld.put("World 7", new Integer[] { 1 });
        byWorld.put("World 11", new Integer[] { 1 });
        byWorld.put("World 12", new Integer[] { 1 });
        byWorld.put("World 13", new Integer[] { 1 });
        byWorld.put("World 14", new Integer[] { 1 });
        byWorld.put("World 15", new Integer[] { 1 });
        byWorld.put("World 16", new Integer[] { 1 });
        byWorld.put("World 17", new Integer[] { 1 });
        
        // the first two worlds depend on the level set in use
        
        if (GameContext.currentState().getLevelsPrefixPath().contains("many_modes")) {
            byWorld.put("World 1", 
                    new Integer[] { 1, 2, 3, 4, 5, 6, 11, 15, 18, 25, 50 });
            byWorld.put("World 2", 
                    new Integer[] { 26 });
        } else {
            byWorld.put("World 1", 
                    new Integer[] { 1, 2, 3, 4, 5, 6, 11, 19, 25, 28, 29 });
            byWorld.put("World 2", 
                    new Integer[] { 1, 26 });
        }
    }
}
