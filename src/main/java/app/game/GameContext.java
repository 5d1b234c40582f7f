package app.game;

import app.assets.AssetHolder;
import app.assets.FontRegistry;
import app.assets.FontSet;
import app.assets.GameAssets;
import app.effects.MaskGroup;
import app.effects.ProjectedGroup;
import app.effects.ScaledRegion;
import app.match.board.ModeType;
import game.state.GameSession;

import com.zentafen.three.game.screen.world.logic.GameInfo;

import java.util.HashMap;
import java.util.Map;

public class GameContext extends c.c.a.d_2 {

    public static GameContext instance = new GameContext();

    public static GameSession gameSession = new GameSession();

    public c.c.a.r.q.m assetManager;
    public c.c.a.r.s.o skin;
    public GameInfo gameInfo;
    public GameAssets resourceLoader;
    public c.c.a.r.s.g regionCache;
    public boolean initialized;
    public f.a.a.a.a.a.b adsController;
    public FontRegistry styleFactory;
    public FontSet boardHelper;
    public AssetHolder levelRepository;
    public GameSettings progress;
    public AdBridge adBridge;
    public boolean skipResume;
    public c.c.a.r.s.n fontStore;
    public PlayTimeTracker lifecycle = new PlayTimeTracker();

    public static c.c.a.u.a.l.f_2 getSkinDrawable(String atlasName, String regionName) {
        return new c.c.a.u.a.l.l(GameContext.getAtlasRegion(atlasName, regionName));
    }

    public static c.c.a.r.q.o getAtlasRegion(String atlas, String region) {
        return instance.resourceLoader.getRegion(atlas, region);
    }

    public static c.c.a.r.q.n getTexture(String atlasPath) {
        return instance.resourceLoader.getAtlas(atlasPath);
    }

    public static c.c.a.r.q.o getAtlasRegionIndexed(String atlas, String region, int index) {
        return instance.resourceLoader.getAtlas(atlas).e(region, index);
    }

    public static c.c.a.u.a.k.g newLabel(CharSequence text, String fontKey) {
        return new MaskGroup(text, instance.styleFactory.getFont(fontKey), c.c.a.r.a.e);
    }

    public static c.c.a.u.a.k.g newAlignedLabel(CharSequence text,
                                                   String fontKey, c.c.a.r.a align) {
        return new MaskGroup(text, instance.styleFactory.getFont(fontKey), align);
    }

    public static c.c.a.u.a.k.g newTypingLabel(CharSequence text,
                                                  String fontKey, c.c.a.r.a align) {
        return new ProjectedGroup(text, instance.styleFactory.getFont(fontKey), align);
    }

    public static ScaledRegion newAnimation(String atlas, String frame,
                                                float frameDuration) {
        c.c.a.r.q.o atlasRegion = getAtlasRegion(atlas, frame);
        return new ScaledRegion(atlasRegion, frameDuration);
    }

    public static GameSettings currentState() {
        return instance.getGameState();
    }

    public static void dispatchAction(String reason) {
        RewardedAdManager afm = (RewardedAdManager) instance.adBridge;
        afm.dispatch(reason, null);
    }

    public static c.c.a.r.k getBitmapFont(String name) {
        return instance.resourceLoader.loadTexture(name);
    }

    public static c.c.a.r.k getAssetTexture(String path) {
        GameAssets resManager = instance.resourceLoader;
        String prefix = resManager.textureFolders.get(0);
        resManager.pathBuilder.setLength(0);
        String fullPath = resManager.pathBuilder.append(prefix).append("/").append(path).toString();
        return resManager.getTexture(fullPath);
    }

    public GameSettings getGameState() {
        if (progress == null) {
            progress = new GameSettings();
        }
        return progress;
    }

    public void showAd(Class<? extends f.a.a.a.a.a.a> adClass) {
        f.a.a.a.a.a.b ads = adsController;
        try {
            c.c.a.l listener = ads.b.a_5;
            if (listener != null) {
                listener.a();
            }
            f.a.a.a.a.a.a wrapper = adClass.newInstance();
            ads.b.a(wrapper.j(ads.a));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackFirebaseEvent(String eventWorldLevel, Map<String, String> ecommerceMap) {
        String gameMode;
        if (ecommerceMap == null) {
            ecommerceMap = new HashMap<>();
        }
        if (gameSession.currentMode != null) {
            gameMode = gameSession.currentMode.toString();
        } else {
            gameMode = "not_set";
        }
        String oneTimeEvent = ((c.c.a.p.a.q) getGameState().prefs).a.getString("one.time.event", "");
        ecommerceMap.put("GameMode", gameMode);
        ecommerceMap.put("OneTimeEvent", oneTimeEvent);
        if(gameSession.currentMode == ModeType.Arcade) {
            String levelsVersion = getGameState().getLevelsPrefixPath();
            String currentWorld = getGameState().currentWorld.name;
            String levelWorld = String.valueOf(getGameState().currentLevel);
            String cumulativeLevel = String.valueOf(getGameState().globalLevelNumber);
            String hammerCount = String.valueOf(getGameState().getHammerCount());
            String swapCount = String.valueOf(getGameState().getSwapperCount());
            String redCount = String.valueOf(getGameState().getRedistributingCount());
            String diamondCount = String.valueOf(getGameState().getDiamondCount());
            ecommerceMap.put("LevelsVersion", levelsVersion);
            ecommerceMap.put("CurrentWorld", currentWorld);
            ecommerceMap.put("LevelWorld", levelWorld);
            ecommerceMap.put("CamulativeLvl", cumulativeLevel);
            ecommerceMap.put("HammerCount", hammerCount);
            ecommerceMap.put("SwapCount", swapCount);
            ecommerceMap.put("RedCount", redCount);
            ecommerceMap.put("DiamondCount", diamondCount);
        }
        ecommerceMap.put("eventName", eventWorldLevel);
        RewardedAdManager afm = (RewardedAdManager) adBridge;
        afm.dispatch("firebase.event", ecommerceMap);
    }

    public void trackGaEvent(String category, String action, String actionParam) {
        HashMap<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("action", action);
        params.put("label", actionParam);
        RewardedAdManager afm = (RewardedAdManager) adBridge;
        afm.dispatch("ga.event", params);
    }

}
