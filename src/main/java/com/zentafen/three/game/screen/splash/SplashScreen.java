/*
 * Shows a logo on a white screen, then after a short delay prepares the game and moves to the menu
 * screen. The constructor sizes and centers the logo from the screen size. onShow loads the logo
 * texture and queues a delayed stage action that restores the current world, selects and loads the
 * first unlocked level, records a first-launch timestamp, initializes shared resources and
 * effects, and switches screens. update clears to white each frame, advances the stage so that
 * queued action can fire, and draws the logo once it exists.
 */
package com.zentafen.three.game.screen.splash;

import app.game.GameContext;
import app.game.GameSettings;
import app.game.board.effect.Debris;
import c.f.a.a.l0.i.effects.EffectLayer;
import c.f.a.a.l0.i.effects.ShadowRenderer;
import app.game.boot.GameHelper;
import app.level.loader.LevelLoader;
import app.effects.DeferredLabel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.zentafen.three.game.screens.NewMenuScreen;

import app.screen.BaseScreen;

public class SplashScreen extends BaseScreen {

    public Texture logo;
    public float logoWidth;
    public float logoHeight;
    public float logoX;
    public float logoY;

    public SplashScreen() {
        super();
        // The logo takes 95% of the screen width, and its height is 0.72 of that width to keep the
        // aspect ratio: a 1000 px wide screen gives 950 x 684.
        logoWidth = Gdx.graphics.getWidth() * .95f;
        logoHeight = 0.72f * logoWidth;

        // This centers the logo horizontally: (1000 - 950) / 2 = 25.
        logoX = (Gdx.graphics.getWidth() - logoWidth) / 2f;

        // This centers it vertically the same way: a 1600 px tall screen gives (1600 - 684) / 2 =
        // 458.
        logoY = (Gdx.graphics.getHeight() - logoHeight) / 2f;
    }

    @Override
    public void update(float delta) {
        ((AndroidGL20) Gdx.gl).glClearColor(1, 1, 1, 1);
        // clear the color and depth buffers
        ((AndroidGL20) Gdx.gl20).glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
        // Acting the stage is what runs the delayed sequence queued in onShow; without it the
        // screen never advances.
        stage.act(delta);


        // The logo stays null until onShow runs, so earlier frames show only the white clear.
        if (logo != null) {
            ((SpriteBatch) stage.getBatch()).begin();
            ((SpriteBatch) stage.getBatch()).draw(logo, logoX, logoY, logoWidth, logoHeight);
            ((SpriteBatch) stage.getBatch()).end();
        }

    }

    @Override
    public void onShow() {
        logo = GameContext.getAssetTexture("logo.jpg");

        Texture.TextureFilter filter = Texture.TextureFilter.Linear;
        // Linear filtering smooths the texture when it is scaled to the computed size.
        logo.setFilter(filter, filter);
        // The loading below runs inside stage.act on the render thread, so the 0.3 s delay lets
        // logo frames be drawn before that blocking work starts.
        stage.getRoot().addAction(Actions.sequence(Actions.delay(0.3f), Actions.run(new Runnable() {
            public void run() {
                GameContext.currentState().currentWorld = GameContext.currentState().getCurrentWorld();

                // The current level must be set before the load call below reads it.
                GameContext.currentState().setCurrentLevel(GameContext.currentState().getFirstUnlockedLevel());

                LevelLoader.loadLevel(GameContext.currentState().currentWorld.name, GameContext.currentState().currentLevel);

                GameSettings currentState = GameContext.currentState();
                // The timestamp is written only when the key is absent and the global level number
                // is at most 1, so it is stored once per fresh start. The flush persists it at
                // once.
                if (!currentState.prefs.contains("first.time.log") && currentState.globalLevelNumber <= 1) {
                    Preferences prefs = currentState.prefs;
                    prefs.putLong("first.time.log", System.currentTimeMillis());
                    prefs.flush();
                }

                GameHelper.loadAssets();

                GameHelper.initResources();

                ShadowRenderer.initShader();

                EffectLayer.init();

                Debris.initPool();

                DeferredLabel.initStageSet();


                // The switch comes after every initialization call above has returned.
                GameContext.instance.showScreen(NewMenuScreen.class);

            }
        })));
    }


}
