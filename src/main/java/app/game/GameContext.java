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
import app.control.GameController;
import app.screen.BaseScreen;
import app.game.boot.LogoScreen;

import com.zentafen.three.game.screen.world.logic.GameInfo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.HashMap;
import java.util.Map;

public class GameContext extends Game {

    public static GameContext instance = new GameContext();

    public static GameSession gameSession = new GameSession();

    public SpriteBatch assetManager;
    public ShapeRenderer skin;
    public GameInfo gameInfo;
    public GameAssets resourceLoader;
    public ImmediateModeRenderer20 regionCache;
    public boolean initialized;
    public GameController adsController;
    public FontRegistry styleFactory;
    public FontSet boardHelper;
    public AssetHolder levelRepository;
    public GameSettings progress;
    public AdBridge adBridge;
    public boolean skipResume;
    public ShaderProgram fontStore;
    public AdWatchTimer lifecycle = new AdWatchTimer();

    @Override
    public void create() {
        assetManager = new SpriteBatch();
        adsController = new GameController(this, assetManager);
        setScreen(new LogoScreen(assetManager));
    }

    @Override
    public void render() {
        lifecycle.update(Gdx.graphics.getDeltaTime());
        super.render();
    }

    public static Drawable getSkinDrawable(String atlasName, String regionName) {
        return new TextureRegionDrawable(GameContext.getAtlasRegion(atlasName, regionName));
    }

    public static TextureRegion getAtlasRegion(String atlas, String region) {
        return instance.resourceLoader.getRegion(atlas, region);
    }

    public static TextureAtlas getTexture(String atlasPath) {
        return instance.resourceLoader.getAtlas(atlasPath);
    }

    public static TextureRegion getAtlasRegionIndexed(String atlas, String region, int index) {
        return instance.resourceLoader.getAtlas(atlas).findRegion(region, index);
    }

    public static Label newLabel(CharSequence text, String fontKey) {
        return new MaskGroup(text, instance.styleFactory.getFont(fontKey), Color.WHITE);
    }

    public static Label newAlignedLabel(CharSequence text,
                                                   String fontKey, Color align) {
        return new MaskGroup(text, instance.styleFactory.getFont(fontKey), align);
    }

    public static Label newTypingLabel(CharSequence text,
                                                  String fontKey, Color align) {
        return new ProjectedGroup(text, instance.styleFactory.getFont(fontKey), align);
    }

    public static ScaledRegion newAnimation(String atlas, String frame,
                                                float frameDuration) {
        TextureRegion atlasRegion = getAtlasRegion(atlas, frame);
        return new ScaledRegion(atlasRegion, frameDuration);
    }

    public static GameSettings currentState() {
        return instance.getGameState();
    }

    public static void dispatchAction(String reason) {
        RewardedAdManager afm = (RewardedAdManager) instance.adBridge;
        afm.dispatch(reason, null);
    }

    public static Texture getBitmapFont(String name) {
        return instance.resourceLoader.loadTexture(name);
    }

    public static Texture getAssetTexture(String path) {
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

    public void showAd(Class<? extends BaseScreen> adClass) {
        GameController ads = adsController;
        try {
            Screen listener = ads.b.getScreen();
            if (listener != null) {
                listener.dispose();
            }
            BaseScreen wrapper = adClass.newInstance();
            ads.b.setScreen(wrapper.create(ads.a));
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
        String oneTimeEvent = getGameState().prefs.getString("one.time.event", "");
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
