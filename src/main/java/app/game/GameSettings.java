/*
 * Stores player progress, booster counts and flags in one libGDX Preferences store. Setters flush
 * right away, and getters return fixed defaults for missing keys. Progress is derived from
 * per-level star counts, where zero stars means a level is not completed. World and level numbers
 * are converted between world-local and global form by adding up the level counts of the worlds in
 * gameInfo.worlds order.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.zentafen.three.game.screen.world.logic.WorldInfo;

public class GameSettings {

    public Preferences prefs;
    public WorldInfo currentWorld;
    public int currentLevel;
    public int globalLevelNumber;

    public boolean adsFree;

    public GameSettings() {
        prefs = Gdx.app.getPreferences("match.3.game");
        // Writes a fixed placeholder entry into the store on every construction.
        prefs.putString("useless-for-no-lags", "nothing");

        adsFree = loadAdsFree();
        userAge = loadUserAge();
    }
    /**
     * Adds the level counts of all worlds before the current one to the first unlocked level. With
     * worlds of 20 and 30 levels, the second world current and level 5 first unlocked, the result
     * is 25.
     */
    public int getGlobalLevelNumber() {
        int firstUnlocked = getFirstUnlockedLevel();
        WorldInfo current = getCurrentWorld();
        for (WorldInfo world : GameContext.instance.gameInfo.worlds) {
            if (current == world) break;
            firstUnlocked += world.levels.size;
        }
        return firstUnlocked;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
        this.globalLevelNumber = currentLevel;
        // Uses the currentWorld field; if it is null or not in the list, the level counts of all
        // worlds are added.
        for (WorldInfo worldInfo : GameContext.instance.gameInfo.worlds) {
            if (worldInfo == currentWorld) break;
            this.globalLevelNumber += worldInfo.levels.size;
        }
    }

    public int loadUserAge() {
        // Returns -1 when no age has been stored.
        userAge = prefs.getInteger("user.age", -1);
        return userAge;
    }
    public void setUserAge(int userAge) {
        this.userAge = userAge;
        prefs.putInteger("user.age", userAge);
        prefs.flush();
    }

    public int userAge;

    public boolean loadAdsFree() {
        adsFree = prefs.getBoolean("ads.free", false);
        return adsFree;
    }

    public int getSwapperCount() {
        return prefs.getInteger("swapper.count", 3);
    }

    public int getDiamondCount() {
        return prefs.getInteger("diamond.count", 3);
    }

    public void setSwapperCount(int count) {
        prefs.putInteger("swapper.count", count);
        prefs.flush();
    }

    public void setDiamondCount(int count) {
        prefs.putInteger("diamond.count", count);
        prefs.flush();
    }

    public boolean getBooleanSetting(String name) {
        return prefs.getBoolean(name, false);
    }

    public void setBooleanSetting(String name, boolean value) {
        prefs.putBoolean(name, value);
        prefs.flush();
    }

    public boolean isArcadeMode() {
        return prefs.getBoolean("arcade-mode", true);
    }

    public void setArcadeMode(boolean arcadeMode) {
        prefs.putBoolean("arcade-mode", arcadeMode);
        prefs.flush();
    }

    /**
     * Checks only the star count of each world's last level, so the current world is the first one
     * whose last level has no stars. If every world is finished, the last world is returned; the
     * list must not be empty.
     */
    public WorldInfo getCurrentWorld() {
        for (WorldInfo worldInfo : GameContext.instance.gameInfo.worlds) {
            int count = getStarCount(worldInfo.name, worldInfo.levels.size);
            if (count == 0) {
                return worldInfo;
            }
        }
        return GameContext.instance.gameInfo.worlds.get(GameContext.instance.gameInfo.worlds.size - 1);
    }

    /**
     * Takes a 1-based global level number. With worlds of 20 and 30 levels, level 25 leaves 5
     * after the first world and lands in the second. Level 20 stays in the first world. Numbers
     * past the total give the last world.
     */
    public static WorldInfo worldForLevel(int levelNumber) {
        for (WorldInfo info : GameContext.instance.gameInfo.worlds) {
            if (levelNumber - info.levels.size <= 0) {
                return info;
            }
            levelNumber -= info.levels.size;
        }
        return GameContext.instance.gameInfo.worlds.peek();
    }

    public static int levelInWorld(int levelNumber) {
        for (WorldInfo info : GameContext.instance.gameInfo.worlds) {
            // Returns the level number within its world, matching worldForLevel; numbers past the
            // total give 0.
            if (levelNumber - info.levels.size <= 0) {
                return levelNumber;
            }
            levelNumber -= info.levels.size;
        }
        return 0;
    }

    public int getFirstUnlockedLevel() {
        int first = 1;
        WorldInfo worldInfo = getCurrentWorld();
        // Scans from level 1 up to the first level with zero stars. If all levels have stars, it
        // returns the last level number.
        while (first <= worldInfo.levels.size) {
            int count = getStarCount(worldInfo.name, first);
            if (count == 0) {
                return first;
            }
            first++;
        }
        return worldInfo.levels.size;
    }
    public int getStarCount(String world, int level) {
        return prefs.getInteger("star-count-" + world + "-" + level, 0);
    }
    public int getWinLevelCount(String world) {
        return prefs.getInteger("win-level-count-" + world, 0);
    }
    public int getLevelScore(String world, int level) {
        return prefs.getInteger(world + "-" + level + "-score", 0);
    }

    public boolean isSoundEnabled() {
        return prefs.getBoolean("sound.enabled", true);
    }

    public void setSoundEnabled(boolean enabled) {
        prefs.putBoolean("sound.enabled", enabled);
        prefs.flush();
    }

    public String getLevelsPrefixPath() {
        return prefs.getString("levels.prefix.path", "maps");
    }

    /**
     * Defaults to 1 when the key is missing.
     */
    public int getRewardedFailCount() {
        return prefs.getInteger("show.rewarded.fail", 1);
    }

    /**
     * Each booster count starts at 3 until a value is stored.
     */
    public int getHammerCount() {
        return prefs.getInteger("hammer.count", 3);
    }

    public void setHammerCount(int count) {
        prefs.putInteger("hammer.count", count);
        prefs.flush();
    }

    public int getRedistributingCount() {
        return prefs.getInteger("redistributing.count", 3);
    }

    public void setRedistributingCount(int count) {
        prefs.putInteger("redistributing.count", count);
        prefs.flush();
    }
}
