package app.game.boot;

import c.c.a.p.a.h;
import c.c.a.p.a.i;
import c.c.a.p.a.k;
import c.c.a.p.a.q;
import c.c.a.r.s.g;
import c.c.a.r.s.o;
import app.game.GameContext;
import app.game.GameSettings;
import app.game.SessionListener;
import app.assets.AssetHolder;
import app.assets.FontRegistry;
import app.assets.GameAssets;
import app.assets.FontSet;
import app.control.GameController;
import app.nativead.adapter.views.GameApp;
import app.ads.AdWatchScheduler;
import app.ads.AdWatchTask;

import com.zentafen.three.game.screen.splash.SplashScreen;
import com.zentafen.three.game.screen.world.logic.GameInfo;

import java.util.Timer;

public final class GameBootstrap implements Runnable {
   public static final GameBootstrap instance = new GameBootstrap();

   @Override
   public final void run() {
      GameContext game = GameContext.instance;
      game.shapeRenderer = new o();
      g renderer = new g(5000, false, true, 1, g.d(false, true, 1));
      renderer.h = true;
      game.renderer = renderer;
      game.controller = new GameController(game, game.platform);
      game.resourceLoader = new GameAssets();
      if (game.settings == null) {
         game.settings = new GameSettings();
      }

      game.fontRegistry = new FontRegistry();
      game.fontSet = new FontSet();
      this.startSession();
   }

   private void startSession() {
      GameContext game = GameContext.instance;
      i files = (i) GameApp.application;
      game.gameInfo = GameInfo.fromJson(new h(files.c_4, "maps/worlds.json", c.c.a.c_2.a.Internal).m("UTF-8"));
      game.levelRepository = new AssetHolder();
      ((k) GameApp.settings).y = true;
      game.showAd(SplashScreen.class);
      game.lifecycle.start();
      if (!AdWatchScheduler.started) {
         GameContext.logEvent("watch.ad.load");
         (AdWatchScheduler.timer = new Timer()).scheduleAtFixedRate(new AdWatchTask(), 0L, 60000L);
         AdWatchScheduler.started = true;
      }

      GameApp.events.k(new SessionListener(game));
      game.initialized = true;
      GameSettings settings = GameContext.currentState();
      if (!((q) settings.prefs).a.contains("first.play.date")) {
         c.c.a.k prefs = settings.prefs;
         long currentTimeMillis = System.currentTimeMillis();
         q preferences = (q) prefs;
         preferences.b();
         preferences.b.putLong("first.play.date", currentTimeMillis);
         preferences.c();
      }

      if (GameContext.currentState().loadUserAge() == -1 && GameContext.currentState().getGlobalLevelNumber() > 1) {
         GameContext.currentState().setUserAge(13);
      }

   }
}
