/*
 * Runs the one-time game start-up on the render thread. run fills the shared GameContext.instance
 * with renderers, the controller, the asset loader, settings and fonts. startSession then loads
 * the world list, shows the splash screen, starts the per-minute ad timer once, registers the
 * lifecycle listener and records first-play data. All state lives in GameContext, and run expects
 * GameContext.instance.batch to be set already, since the controller is built from it.
 */
package app.game.boot;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer20;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import app.game.GameContext;
import app.game.GameSettings;
import app.game.SessionListener;
import app.assets.AssetHolder;
import app.assets.FontRegistry;
import app.assets.GameAssets;
import app.assets.FontSet;
import app.control.GameController;
import app.ads.AdWatchScheduler;
import app.ads.AdWatchTask;

import com.zentafen.three.game.screen.splash.SplashScreen;
import com.zentafen.three.game.screen.world.logic.GameInfo;

import java.util.Timer;

/**
 * Singleton runnable: LogoScreen posts instance to the render thread, so this work starts only
 * after the logo has been drawn.
 */
public final class GameBootstrap implements Runnable {
   public static final GameBootstrap instance = new GameBootstrap();

   @Override
   public final void run() {
      GameContext game = GameContext.instance;
      game.shapeRenderer = new ShapeRenderer();
      // The arguments are at most 5000 vertices, no normals, per-vertex colors and one set of
      // texture coordinates.
      game.renderer = new ImmediateModeRenderer20(5000, false, true, 1);
      game.controller = new GameController(game, game.batch);
      game.resourceLoader = new GameAssets();
      // Settings that already exist are kept, so a second run does not discard them.
      if (game.settings == null) {
         game.settings = new GameSettings();
      }

      game.fontRegistry = new FontRegistry();
      game.fontSet = new FontSet();
      this.startSession();
   }

   private void startSession() {
      GameContext game = GameContext.instance;
      Files files = Gdx.files;
      // Reads maps/worlds.json from internal assets as UTF-8. If the file cannot be read, this
      // throws and none of the later session steps run.
      game.gameInfo = GameInfo.fromJson(files.getFileHandle("maps/worlds.json", Files.FileType.Internal).readString("UTF-8"));
      game.assetHolder = new AssetHolder();
      // The Android back key is delivered to the game instead of being handled by the system.
      Gdx.input.setCatchKey(Input.Keys.BACK, true);
      game.showScreen(SplashScreen.class);
      game.adWatchTimer.loadRemainingTimeout();
      // The static started flag allows one timer per process. The ad-load action is dispatched
      // first, then AdWatchTask runs at once and every 60000 ms after that.
      if (!AdWatchScheduler.started) {
         GameContext.dispatchAction("watch.ad.load");
         (AdWatchScheduler.timer = new Timer()).scheduleAtFixedRate(new AdWatchTask(), 0L, 60000L);
         AdWatchScheduler.started = true;
      }

      Gdx.app.addLifecycleListener(new SessionListener(game));
      game.initialized = true;
      GameSettings settings = GameContext.currentState();
      // The date is written only when absent, so it stays the time of the first start; flush
      // persists it.
      if (!settings.prefs.contains("first.play.date")) {
         Preferences prefs = settings.prefs;
         long currentTimeMillis = System.currentTimeMillis();
         prefs.putLong("first.play.date", currentTimeMillis);
         prefs.flush();
      }

      // A player with no saved age (-1) who is past level 1 is given age 13. For example, level 5
      // with age -1 becomes 13, while level 1 stays at -1.
      if (GameContext.currentState().loadUserAge() == -1 && GameContext.currentState().getGlobalLevelNumber() > 1) {
         GameContext.currentState().setUserAge(13);
      }

   }
}
