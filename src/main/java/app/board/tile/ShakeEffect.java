/*
 * Draws a tile's gold-bars sprite and plays a short squash-and-lift on tap, and for a tile in
 * state 0x10 also sends a flying effect from the tile towards goal item 16 in the upper HUD panel.
 * update advances timer each frame and turns it into offsetX and offsetY, and drawBack reads those
 * offsets to stretch the sprite. onTap starts the shake and, for the goal case, builds two pooled
 * overlay layers and a pooled particle effect and hands them to the board's effect layer. recycle
 * puts the idle values back before returning the instance to the Effect pool.
 */
package app.board.tile;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Align;
import c.g.scene.RotationSpringAction;

import app.game.Dimensions;
import app.assets.SoundManager;
import app.ingame.hud.GameBoard;
import app.game.effects.EffectSpawner;
import app.game.tasks.EffectLayer;
import app.game.tasks.ImageFadeLayer;
import app.game.tasks.ScaleInAction;
import app.game.tasks.ShowPanelRunner;
import game.state.GameStateHolder;
import game.board.tracking.ListenerRegistry;
import app.effects.anim.SplinePathAction;
import app.game.hud.panel.HudPanel;
import app.game.hud.panel.GoalsPanel;
import app.game.hud.panel.TargetItem;
import com.zentafen.three.game.screens.GamePlayScreen;

public class ShakeEffect extends Effect implements TapListener, Renderable {

    /**
     * Measured in seconds since the last tap: 0.3 or more means idle, and anything below 0.3 means
     * a shake is in progress.
     */
    public float timer = 0.3f;
    /**
     * Set by update and read by drawBack; both are zero while idle.
     */
    public float offsetX, offsetY;


    /**
     * The tile is kept in the inherited field, which gives drawBack its position and onTap its
     * state check.
     */
    public ShakeEffect(Tile tile) {
        this.tile = tile;
    }

    @Override
    public void drawBack(Batch batch, float parentAlpha) {
        // The cast assumes a SpriteBatch; any other Batch throws ClassCastException.
        SpriteBatch thisBatch = (SpriteBatch) batch;

        TextureRegion region = BoardTextures.goldBarsSprite;

        // At the peak offsetX is -12, so x moves right by 6 while the width shrinks by 12: the
        // sprite narrows evenly about the cell centre and rises by offsetY.
        float x = tile.getX() + 0 - offsetX / 2;
        float y = tile.getY() + offsetY;

        float width = offsetX + Dimensions.cellSize;
        float height = Dimensions.cellSize + 0;


        thisBatch.draw(region, x, y, width, height);
    }

    @Override
    public void drawFront(Batch batch, float parentAlpha) {
    }
    @Override
    public void update(float delta) {

        // The sine arc runs 0 to 1 and back to 0 over 0.3 s; for example timer 0.15 gives t 0.5,
        // sin 1, offsetY 12 and offsetX -12.
        if (timer < 0.3f) {
            float t = timer / 0.3f;
            float sin = (float) Math.sin(t * Math.PI);
            offsetY = 12.0f * sin;
            offsetX = -12.0f * sin;

        } else {
            // Clamping keeps timer from growing without bound, and since the += below pushes it
            // past 0.3 again, each later idle frame ends up here too.
            timer = 0.3f;
            offsetX = offsetY = 0.0f;

        }
        timer += delta;

    }


    @Override
    public void onTap(int type, int color) {

        // Taps do nothing unless the level has goal 16 and some of it is still left.
        if(GameStateHolder.layerGoals.containsKey(16) && GameStateHolder.layerGoalsLeft.get(16)>0){

            // The shake restarts only when idle, so repeated taps during a shake do not cut it
            // short.
            if(timer>=0.3f){
                timer = 0.0f;
            }

            SoundManager.playSound(82);

            // The sound and the shake happen on any tile; the rest needs state 0x10.
            if (tile.state == 0x10) {


                ListenerRegistry.getActive().onCellSet(null,0x10,0x00);


                // Both layers come from shared pools of capacity 100; the fade layer frees itself
                // when its action sequence ends.
                ImageFadeLayer fadeLayer = Pools.get(ImageFadeLayer.class, 100).obtain();
                fadeLayer.setPosition(0.0f, 0.0f);
                fadeLayer.setSize(480, 800);


                Actor image = fadeLayer.image;
                image.setPosition(
                        Dimensions.cellSize / 2.0f + tile.getX() - image.getWidth() / 2.0f,
                        tile.getY()
                );
                // The image rises one cell and fades to half alpha over 0.2 s, then rises half a
                // cell more, stretches and fades out over 0.4 s, so it is back in the pool after
                // about 0.6 s.
                image.addAction(Actions.sequence(
                        Actions.parallel(
                                Actions.alpha(0.5f, 0.2f),
                                Actions.moveBy(0.0f, Dimensions.cellSize, 0.2f)
                        ),
                        Actions.parallel(
                                Actions.moveBy(0.0f, Dimensions.cellSize / 2.0f, 0.4f),
                                Actions.scaleTo(1.6f, 1.1f, 0.4f),
                                Actions.alpha(0.0f, 0.4f)
                        ),
                        Actions.run(() -> Pools.free(fadeLayer))
                ));



                HudPanel upperPanel = (HudPanel) GamePlayScreen.instance.panelLayout
                        .children.get("UPPER_PANEL");
                GoalsPanel goalsPanel = (GoalsPanel) upperPanel
                        .children.get("TARGETS");
                TargetItem targetItem = goalsPanel
                        .propItems.get(16);


                Actor targetImage = targetItem.icon;

                EffectLayer forceFieldLayer = Pools.get(EffectLayer.class, 100).obtain();


                // Adding the nested actor offsets gives the icon centre, and subtracting the board
                // position makes it board-relative; 0.3 of the effect image's size is then taken
                // off.
                float forceStartX = (upperPanel.getX() + goalsPanel.getX() + targetItem.getX() + targetImage.getX(Align.center) - forceFieldLayer.effectImage.getWidth() * 0.6f / 2.0f) - GameBoard.instance.getX();
                float forceStartY = (upperPanel.getY() + goalsPanel.getY() + targetItem.getY() + targetImage.getY(Align.center) - forceFieldLayer.effectImage.getHeight() * 0.6f / 2.0f) - GameBoard.instance.getY();
                forceFieldLayer.setPosition(0.0f, 0.0f);
                forceFieldLayer.setSize(480, 800);


                // jitter is -15 to 15, so extra is 0 to 0.3 and spinExtra is -0.1 to 0.1; for
                // example jitter 6 gives extra 0.21 and spinExtra 0.04.
                int jitter = MathUtils.random(30) - 15;
                float extra = (jitter + 15) / 100.0f;
                float spinExtra = jitter / 150.0f;

                Vector2[] pathPoints = EffectSpawner.pathPoints;
                SplinePathAction pathAction = Actions.action(SplinePathAction.class);


                CatmullRomSpline spline = pathAction.spline;
                spline.set(pathPoints, false);

                spline.controlPoints = pathPoints;
                spline.continuous = false;
                // A non-continuous Catmull-Rom spline needs one point before and one after each
                // span, so n points give n - 3 spans.
                spline.spanCount = pathPoints.length - 3;

                pathAction.looping = false;
                // The path takes 0.85 to 1.15 s, depending on jitter.
                pathAction.duration = extra + 0.85f;

                pathAction.interpolation = EffectSpawner.pathCurve;



                forceFieldLayer.effectImage.setPosition(
                        Dimensions.cellSize / 2.0f + tile.getX() - forceFieldLayer.effectImage.getWidth() / 2.0f,
                        tile.getY()
                );
                forceFieldLayer.effectImage.setRotation(180.0f);

                // After this, jitter is 345 to 375 and becomes the jolt's starting rotation.
                jitter += 360;
                RotationSpringAction rotationJolt = Actions.action(RotationSpringAction.class);
                rotationJolt.duration = 1.0f;
                rotationJolt.initialized = true;
                rotationJolt.startRotation = jitter;

                RotateToAction rotationLoop = Actions.action(RotateToAction.class);
                rotationLoop.setRotation(360.0f);
                rotationLoop.setDuration(0.2f + spinExtra);
                // With a null interpolation a libGDX temporal action advances linearly.
                rotationLoop.setInterpolation(null);


                DelayAction forceRotate = Actions.delay(0.08f, Actions.sequence(rotationJolt, rotationLoop));
                Interpolation overlayStage = EffectSpawner.scaleInCurve;

                ScaleInAction scaleTarget = Actions.action(ScaleInAction.class);
                scaleTarget.setX(forceStartX);
                scaleTarget.setY(forceStartY);
                scaleTarget.setDuration(1.0f);
                scaleTarget.setInterpolation(overlayStage);

                // With the durations set here, the delayed scale branch is the longest, at 1.6 +
                // spinExtra seconds (1.64 s for jitter 6), so ShowPanelRunner runs at that point.
                forceFieldLayer.effectImage.addAction(
                        Actions.sequence(
                                Actions.parallel(
                                        pathAction,
                                        forceRotate,
                                        Actions.delay(spinExtra + 0.6f, scaleTarget)
                                ),
                                Actions.run(new ShowPanelRunner(forceFieldLayer))));

                // Placed at the effect image's starting centre, because none of its actions have
                // run yet.
                ParticleEffectPool.PooledEffect particlePopBonus = EffectSpawner.goldBarsEffects.obtain();
                particlePopBonus.setPosition(
                        forceFieldLayer.effectImage.getX(Align.center),
                        forceFieldLayer.effectImage.getY(Align.center)
                );
                // reset(true) restarts the emitters and undoes any scaling left over from an
                // earlier use of this pooled effect.
                particlePopBonus.reset(true);
                GameBoard.instance.effectLayer.addEntry(
                        particlePopBonus, forceFieldLayer.effectImage, 0.0f, 0.0f
                );


                // The fade layer goes into the effect layer's content, while the flying layer goes
                // directly into the effect layer.
                GameBoard.instance.effectLayer.content.addActor(fadeLayer);
                GameBoard.instance.effectLayer.addActor(forceFieldLayer);

            }
        }

    }

    @Override
    public void recycle() {
        // Puts the idle state back so a pooled instance starts with no shake.
        timer = 0.3f;
        offsetY = 0.0f;
        offsetX = 0.0f;

        Pools.get(Effect.class, 64).free(this);
    }
}
