/*
 * Acts as the libGDX Game entry point and a global service locator: one static instance holds the
 * sprite batch, asset loader, fonts, settings and ad bridge, and static helpers reach those
 * through it. create builds the batch and controller and opens the logo screen, and render ticks
 * the ad watch timer each frame before drawing the current screen. Screen changes go through
 * showScreen. Analytics calls add fields from the session and settings to their parameters, then
 * pass them to the ad bridge as named commands.
 */
package app.game;

import app.assets.AssetHolder;
import app.assets.FontRegistry;
import app.assets.FontSet;
import app.assets.GameAssets;
import app.effects.DeferredLabel;
import app.effects.ShaderLabel;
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

    /**
     * Created when the class loads. The static helpers below read its fields, so resourceLoader,
     * fontRegistry and adBridge must be assigned before those helpers run; create does not set
     * them.
     */
    public static GameContext instance = new GameContext();

    /**
     * Shared session whose currentMode decides which analytics fields trackFirebaseEvent adds.
     */
    public static GameSession gameSession = new GameSession();

    public SpriteBatch batch;
    public ShapeRenderer shapeRenderer;
    public GameInfo gameInfo;
    public GameAssets resourceLoader;
    public ImmediateModeRenderer20 renderer;
    public boolean initialized;
    public GameController controller;
    public FontRegistry fontRegistry;
    public FontSet fontSet;
    public AssetHolder assetHolder;
    public GameSettings settings;
    public AdBridge adBridge;
    /**
     * When true, the next SessionListener.resume skips reloading the ad watch timeout. resume then
     * clears the flag, so it covers one resume only.
     */
    public boolean skipResume;
    public ShaderProgram labelShader;
    /**
     * Advanced by the frame delta in render, and saved by SessionListener on pause and dispose.
     */
    public AdWatchTimer adWatchTimer = new AdWatchTimer();

    @Override
    public void create() {
        batch = new SpriteBatch();
        controller = new GameController(this, batch);
        setScreen(new LogoScreen(batch));
    }

    @Override
    public void render() {
        // Ticks the timer before super.render so the screen drawn this frame sees the updated
        // time; the delta is in seconds.
        adWatchTimer.update(Gdx.graphics.getDeltaTime());
        super.render();
    }

    public static Drawable getSkinDrawable(String atlasName, String regionName) {
        return new TextureRegionDrawable(GameContext.getAtlasRegion(atlasName, regionName));
    }

    public static TextureRegion getAtlasRegion(String atlas, String region) {
        return instance.resourceLoader.getRegion(atlas, region);
    }

    public static TextureAtlas getAtlas(String atlasPath) {
        return instance.resourceLoader.getAtlas(atlasPath);
    }

    public static TextureRegion getAtlasRegionIndexed(String atlas, String region, int index) {
        // Unlike getAtlasRegion, this asks the atlas for a numbered frame. libGDX findRegion
        // returns null when no region has that name and index.
        return instance.resourceLoader.getAtlas(atlas).findRegion(region, index);
    }

    public static Label newLabel(CharSequence text, String fontKey) {
        return new DeferredLabel(text, instance.fontRegistry.getFont(fontKey), Color.WHITE);
    }

    public static Label newColoredLabel(CharSequence text,
                                                   String fontKey, Color color) {
        return new DeferredLabel(text, instance.fontRegistry.getFont(fontKey), color);
    }

    public static Label newShaderLabel(CharSequence text,
                                                  String fontKey, Color color) {
        // Builds a ShaderLabel rather than a DeferredLabel, with the same font lookup.
        return new ShaderLabel(text, instance.fontRegistry.getFont(fontKey), color);
    }

    public static ScaledRegion newScaledRegion(String atlas, String frame,
                                                float scale) {
        TextureRegion atlasRegion = getAtlasRegion(atlas, frame);
        return new ScaledRegion(atlasRegion, scale);
    }

    public static GameSettings currentState() {
        return instance.getGameState();
    }

    public static void dispatchAction(String command) {
        // adBridge must be a RewardedAdManager or this cast throws ClassCastException. The command
        // is sent with null params.
        RewardedAdManager adManager = (RewardedAdManager) instance.adBridge;
        adManager.dispatch(command, null);
    }

    public static Texture loadTexture(String name) {
        return instance.resourceLoader.loadTexture(name);
    }

    public static Texture getAssetTexture(String path) {
        GameAssets resManager = instance.resourceLoader;
        // Only the first configured texture folder is used as the prefix.
        String prefix = resManager.textureFolders.get(0);
        resManager.pathBuilder.setLength(0);
        // The shared builder is cleared first so no text from a previous call remains. With prefix
        // "tex" and path "ui/btn.png", the lookup key is "tex/ui/btn.png".
        String fullPath = resManager.pathBuilder.append(prefix).append("/").append(path).toString();
        return resManager.getTexture(fullPath);
    }

    public GameSettings getGameState() {
        // Creates settings on first use, so currentState never returns null.
        if (settings == null) {
            settings = new GameSettings();
        }
        return settings;
    }

    public void showScreen(Class<? extends BaseScreen> screenClass) {
        GameController gameController = controller;
        try {
            Screen current = gameController.game.getScreen();
            if (current != null) {
                // The old screen is disposed before the new one is built. screenClass needs a
                // public no-argument constructor for newInstance.
                current.dispose();
            }
            BaseScreen screen = screenClass.newInstance();
            gameController.game.setScreen(screen.create(gameController.batch));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackFirebaseEvent(String eventName, Map<String, String> params) {
        String gameMode;
        // A null map is replaced with a new one. A map passed in is filled in place, so the caller
        // sees the added keys.
        if (params == null) {
            params = new HashMap<>();
        }
        if (gameSession.currentMode != null) {
            gameMode = gameSession.currentMode.toString();
        } else {
            // Used when no mode has been chosen yet.
            gameMode = "not_set";
        }
        // Read from prefs on every call; defaults to an empty string.
        String oneTimeEvent = getGameState().prefs.getString("one.time.event", "");
        params.put("GameMode", gameMode);
        params.put("OneTimeEvent", oneTimeEvent);
        // Only arcade mode adds level, world and item counts. For example, in arcade with
        // currentLevel 3 the LevelWorld value is "3".
        if(gameSession.currentMode == ModeType.Arcade) {
            String levelsVersion = getGameState().getLevelsPrefixPath();
            String currentWorld = getGameState().currentWorld.name;
            String levelWorld = String.valueOf(getGameState().currentLevel);
            String cumulativeLevel = String.valueOf(getGameState().globalLevelNumber);
            String hammerCount = String.valueOf(getGameState().getHammerCount());
            String swapCount = String.valueOf(getGameState().getSwapperCount());
            String redCount = String.valueOf(getGameState().getRedistributingCount());
            String diamondCount = String.valueOf(getGameState().getDiamondCount());
            params.put("LevelsVersion", levelsVersion);
            params.put("CurrentWorld", currentWorld);
            params.put("LevelWorld", levelWorld);
            params.put("CamulativeLvl", cumulativeLevel);
            params.put("HammerCount", hammerCount);
            params.put("SwapCount", swapCount);
            params.put("RedCount", redCount);
            params.put("DiamondCount", diamondCount);
        }
        // Put last, so it replaces any eventName key the caller supplied.
        params.put("eventName", eventName);
        RewardedAdManager adManager = (RewardedAdManager) adBridge;
        adManager.dispatch("firebase.event", params);
    }

    public void trackGaEvent(String category, String action, String actionParam) {
        HashMap<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("action", action);
        params.put("label", actionParam);
        RewardedAdManager adManager = (RewardedAdManager) adBridge;
        adManager.dispatch("ga.event", params);
    }

}
