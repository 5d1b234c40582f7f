package app.game;

import c.c.a.k;
import c.c.a.p.a.q;
import com.zentafen.three.game.screen.world.logic.WorldInfo;

public class GameSettings {

    public k prefs;
    public WorldInfo currentWorld;
    public int currentLevel;
    public int globalLevelNumber;

    public boolean adsFree;

    public GameSettings() {
        prefs = c.a.a.e.a.a.a_5.i("match.3.game");
        q qunit = (q) prefs;
        qunit.b();
        qunit.b.putString("useless-for-no-lags", "nothing");

        adsFree = loadAdsFree();
        userAge = loadUserAge();
    }
    public int getGlobalLevelNumber() {
        int firstUnlocked = getFirstUnlockedLevel();
        WorldInfo current = getCurrentWorld();
        for (WorldInfo world : GameContext.instance.gameInfo.worlds) {
            if (current == world) break;
            firstUnlocked += world.levels.b;
        }
        return firstUnlocked;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
        this.globalLevelNumber = currentLevel;
        for (WorldInfo worldInfo : GameContext.instance.gameInfo.worlds) {
            if (worldInfo == currentWorld) break;
            this.globalLevelNumber += worldInfo.levels.b;
        }
    }

    public int loadUserAge() {
        userAge = ((q) prefs).a.getInt("user.age", -1);
        return userAge;
    }
    public void setUserAge(int userAge) {
        this.userAge = userAge;
        q qunit = (q) prefs;
        qunit.b();
        qunit.b.putInt("user.age", userAge);
        qunit.c();
    }

    public int userAge;

    public boolean loadAdsFree() {
        adsFree = ((q) prefs).a.getBoolean("ads.free", false);
        return adsFree;
    }

    public int getSwapperCount() {
        return ((q) prefs).a.getInt("swapper.count", 3);
    }

    public int getDiamondCount() {
        return ((q) prefs).a.getInt("diamond.count", 3);
    }

    public void setSwapperCount(int count) {
        q qunit = (q) prefs;
        qunit.b();
        qunit.b.putInt("swapper.count", count);
        qunit.c();
    }

    public void setDiamondCount(int count) {
        q qunit = (q) prefs;
        qunit.b();
        qunit.b.putInt("diamond.count", count);
        qunit.c();
    }

    public boolean getBooleanSetting(String name) {
        return ((q) prefs).a.getBoolean(name, false);
    }

    public void setBooleanSetting(String name, boolean value) {
        q qunit = (q) prefs;
        qunit.b();
        qunit.b.putBoolean(name, value);
        qunit.c();
    }

    public boolean isArcadeMode() {
        return ((q) prefs).a.getBoolean("arcade-mode", true);
    }

    public void setArcadeMode(boolean menuMode) {
        q qunit = (q) prefs;
        qunit.b();
        qunit.b.putBoolean("arcade-mode", menuMode);
        qunit.c();
    }

    public WorldInfo getCurrentWorld() {
        for (WorldInfo worldInfo : GameContext.instance.gameInfo.worlds) {
            int count = getStarCount(worldInfo.name, worldInfo.levels.b);
            if (count == 0) {
                return worldInfo;
            }
        }
        return GameContext.instance.gameInfo.worlds.get(GameContext.instance.gameInfo.worlds.b - 1);
    }

    public static WorldInfo worldForLevel(int levelNumber) {
        for (WorldInfo info : GameContext.instance.gameInfo.worlds) {
            if (levelNumber - info.levels.b <= 0) {
                return info;
            }
            levelNumber -= info.levels.b;
        }
        return GameContext.instance.gameInfo.worlds.p();
    }

    public static int levelInWorld(int levelNumber) {
        for (WorldInfo info : GameContext.instance.gameInfo.worlds) {
            if (levelNumber - info.levels.b <= 0) {
                return levelNumber;
            }
            levelNumber -= info.levels.b;
        }
        return 0;
    }

    public int getFirstUnlockedLevel() {
        int first = 1;
        WorldInfo worldInfo = getCurrentWorld();
        while (first <= worldInfo.levels.b) {
            int count = getStarCount(worldInfo.name, first);
            if (count == 0) {
                return first;
            }
            first++;
        }
        return worldInfo.levels.b;
    }
    public int getStarCount(String world, int level) {
        return ((q) prefs).d("star-count-" + world + "-" + level, 0);
    }
    public int getWinLevelCount(String world) {
        return ((q) prefs).d("win-level-count-" + world, 0);
    }
    public int getLevelScore(String world, int level) {
        return ((q) prefs).d(world + "-" + level + "-score", 0);
    }

    public boolean isSoundEnabled() {
        return ((q) prefs).a.getBoolean("sound.enabled", true);
    }

    public void setSoundEnabled(boolean enabled) {
        q qunit = (q) prefs;
        qunit.b();
        qunit.b.putBoolean("sound.enabled", enabled);
        qunit.c();
    }

    public String getLevelsPrefixPath() {
        return ((q) prefs).a.getString("levels.prefix.path", "maps");
    }

    public int getRewardedFailCount() {
        return ((q) prefs).a.getInt("show.rewarded.fail", 1);
    }

    public int getHammerCount() {
        return ((q) prefs).a.getInt("hammer.count", 3);
    }

    public void setHammerCount(int count) {
        q qunit = (q) prefs;
        qunit.b();
        qunit.b.putInt("hammer.count", count);
        qunit.c();
    }

    public int getRedistributingCount() {
        return ((q) prefs).a.getInt("redistributing.count", 3);
    }

    public void setRedistributingCount(int count) {
        q qunit = (q) prefs;
        qunit.b();
        qunit.b.putInt("redistributing.count", count);
        qunit.c();
    }
}
