package com.zentafen.three.game.screen.splash;

import app.game.GameContext;
import app.game.GameSettings;
import app.game.board.effect.Debris;
import c.f.a.a.l0.i.effects.EffectLayer;
import c.f.a.a.l0.i.effects.ShadowRenderer;
import app.game.boot.GameHelper;
import app.level.loader.LevelLoader;
import app.effects.MaskGroup;
import app.support.common.gdx.tools.GdxUtils;
import c.c.a.p.a.j;
import c.c.a.p.a.q;
import c.c.a.r.k;
import c.c.a.r.q.m;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.zentafen.three.game.screens.NewMenuScreen;

import framework.core.base.ui.screen.common.BaseScreen;

public class SplashScreen extends BaseScreen {

    public k logo;
    public float logoWidth;
    public float logoHeight;
    public float logoX;
    public float logoY;

    public SplashScreen() {
        super();
        logoWidth = ((j) GdxUtils.graphics).b_3 * .95f;
        logoHeight = 0.72f * logoWidth;

        logoX = (((j) GdxUtils.graphics).b_3 - logoWidth) / 2f;

        logoY = (((j) GdxUtils.graphics).c_4 - logoHeight) / 2f;
    }

    @Override
    public void update(float delta) {
        ((AndroidGL20) GdxUtils.gl).glClearColor(1, 1, 1, 1);
        // clear the color and depth buffers
        ((AndroidGL20) GdxUtils.gl20).glClear(16640);
        stage.u(delta);


        if (logo != null) {
            ((m) stage.b).d();
            ((m) stage.b).e(logo, logoX, logoY, logoWidth, logoHeight);
            ((m) stage.b).r();
        }

    }

    @Override
    public void onShow() {
        logo = GameContext.getAssetTexture("logo.jpg");

        k.a filter = k.a.Linear;
        logo.e(filter, filter);
        stage.c_4.addAction(GdxUtils.sequence(GdxUtils.delay(0.3f), GdxUtils.run(new Runnable() {
            public void run() {
                GameContext.currentState().currentWorld = GameContext.currentState().getCurrentWorld();

                GameContext.currentState().setCurrentLevel(GameContext.currentState().getFirstUnlockedLevel());

                LevelLoader.loadLevel(GameContext.currentState().currentWorld.name, GameContext.currentState().currentLevel);

                GameSettings currentState = GameContext.currentState();
                if (!((q) currentState.prefs).a.contains("first.time.log") && currentState.globalLevelNumber <= 1) {
                    q prefs = (q) currentState.prefs;
                    prefs.b();
                    prefs.b.putLong("first.time.log", System.currentTimeMillis());
                    prefs.c();
                }

                GameHelper.loadAssets();

                GdxUtils.initResources();

                ShadowRenderer.initShader();

                EffectLayer.init();

                Debris.initPool();

                MaskGroup.initStageSet();


                GameContext.instance.switchScreen(NewMenuScreen.class);

            }
        })));
    }


}
