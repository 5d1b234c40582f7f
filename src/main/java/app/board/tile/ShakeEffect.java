package app.board.tile;

import c.c.a.v.v;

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
import app.effects.anim.Emitter;
import game.hud.OverlayPanel;
import app.game.hud.panel.GoalsPanel;
import app.game.hud.panel.TargetItem;
import app.nativead.adapter.views.Actions;
import com.zentafen.three.game.screens.GamePlayScreen;

public class ShakeEffect extends Effect implements SelectListener, Renderable {

    public float timer = 0.3f;
    public float offsetX, offsetY;


    public ShakeEffect(Tile tile) {
        this.tile = tile;
    }

    @Override
    public void drawBack(c.c.a.r.q.b batch, float parentAlpha) {
        c.c.a.r.q.m thisBatch = (c.c.a.r.q.m) batch;

        c.c.a.r.q.o region = BoardTextures.colorBombSprite;

        float x = tile.getX() + 0 - offsetX / 2;
        float y = tile.getY() + offsetY;

        float width = offsetX + Dimensions.cellSize;
        float height = Dimensions.cellSize + 0;


        thisBatch.n(region, x, y, width, height);
    }

    @Override
    public void drawFront(c.c.a.r.q.b batch, float parentAlpha) {
    }
    @Override
    public void update(float delta) {

        if (timer < 0.3f) {
            float t = timer / 0.3f;
            float sin = (float) Math.sin(t * Math.PI);
            offsetY = 12.0f * sin;
            offsetX = -12.0f * sin;

        } else {
            timer = 0.3f;
            offsetX = offsetY = 0.0f;

        }
        timer += delta;

    }


    @Override
    public void onTap(int column, int row) {

        if(GameStateHolder.countMap.containsKey(16) && GameStateHolder.valueMap.get(16)>0){

            if(timer>=0.3f){
                timer = 0.0f;
            }

            SoundManager.playSound(82);

            if (tile.state == 0x10) {


                ListenerRegistry.getActive().dispatch(null,0x10,0x00);


                ImageFadeLayer fadeLayer = (ImageFadeLayer) v.b(ImageFadeLayer.class, 100).d();
                fadeLayer.setPosition(0.0f, 0.0f);
                fadeLayer.setSize(480, 800);


                c.c.a.u.a.b image = fadeLayer.image;
                image.setPosition(
                        Dimensions.cellSize / 2.0f + tile.getX() - image.getWidth() / 2.0f,
                        tile.getY()
                );
                image.addAction(Actions.sequence(
                        Actions.parallelPair(
                                Actions.fadeTo(0.5f, 0.2f),
                                Actions.moveTo(0.0f, Dimensions.cellSize, 0.2f)
                        ),
                        Actions.parallel(
                                Actions.moveTo(0.0f, Dimensions.cellSize / 2.0f, 0.4f),
                                Actions.scaleTo(1.6f, 1.1f, 0.4f),
                                Actions.fadeTo(0.0f, 0.4f)
                        ),
                        Actions.run(() -> v.a(fadeLayer))
                ));



                OverlayPanel upperPanel = (OverlayPanel) GamePlayScreen.instance.playfield
                        .children.get("UPPER_PANEL");
                GoalsPanel goalsPanel = (GoalsPanel) upperPanel
                        .children.get("TARGETS");
                TargetItem targetItem = goalsPanel
                        .propItems.get(16);


                c.c.a.u.a.b targetImage = targetItem.icon;

                EffectLayer forceFieldLayer = (EffectLayer) v.b(EffectLayer.class, 100).d();


                float forceStartX = (upperPanel.getX() + goalsPanel.getX() + targetItem.getX() + targetImage.getX(1) - forceFieldLayer.effectImage.getWidth() * 0.6f / 2.0f) - GameBoard.instance.getX();
                float forceStartY = (upperPanel.getY() + goalsPanel.getY() + targetItem.getY() + targetImage.getY(1) - forceFieldLayer.effectImage.getHeight() * 0.6f / 2.0f) - GameBoard.instance.getY();
                forceFieldLayer.setPosition(0.0f, 0.0f);
                forceFieldLayer.setSize(480, 800);


                int jitter = c.c.a.t.g.l(30) - 15;
                float extra = (jitter + 15) / 100.0f;
                float spinExtra = jitter / 150.0f;

                c.c.a.t.n[] pixelRegions = EffectSpawner.pathPoints;
                Emitter forceFieldParticle = Actions.obtain(Emitter.class);


                c.c.a.t.c_2 forcePrev = forceFieldParticle.config;
                if (forcePrev.d == null) {
                    forcePrev.d = pixelRegions[0].e();
                }
                if (forcePrev.e == null) {
                    forcePrev.e = pixelRegions[0].e();
                }
                if (forcePrev.f == null) {
                    forcePrev.f = pixelRegions[0].e();
                }

                forcePrev.a = pixelRegions;
                forcePrev.b = false;
                forcePrev.c = pixelRegions.length - 3;

                forceFieldParticle.looping = false;
                forceFieldParticle.duration = extra + 0.85f;

                forceFieldParticle.tint = EffectSpawner.pathCurve;



                forceFieldLayer.effectImage.setPosition(
                        Dimensions.cellSize / 2.0f + tile.getX() - forceFieldLayer.effectImage.getWidth() / 2.0f,
                        tile.getY()
                );
                forceFieldLayer.effectImage.setRotation(180.0f);

                jitter += 360;
                c.g.q.e_2 rotationJolt = Actions.obtain(c.g.q.e_2.class);
                rotationJolt.d = 1.0f;
                rotationJolt.h = true;
                rotationJolt.g = jitter;

                c.c.a.u.a.j.m rotationLoop = Actions.obtain(c.c.a.u.a.j.m.class);
                rotationLoop.j = 360.0f;
                rotationLoop.d = 0.2f + spinExtra;
                rotationLoop.f = null;


                c.c.a.u.a.j.c_2 forceRotate = Actions.delay(0.08f, Actions.then(rotationJolt, rotationLoop));
                c.c.a.t.f_2 overlayStage = EffectSpawner.stage;

                ScaleInAction scaleTarget = Actions.obtain(ScaleInAction.class);
                scaleTarget.startX = forceStartX;
                scaleTarget.startY = forceStartY;
                scaleTarget.duration = 1.0f;
                scaleTarget.stage = overlayStage;

                forceFieldLayer.effectImage.addAction(
                        Actions.then(
                                Actions.parallel(
                                        forceFieldParticle,
                                        forceRotate,
                                        Actions.delay(spinExtra + 0.6f, scaleTarget)
                                ),
                                Actions.run(new ShowPanelRunner(forceFieldLayer))));

                c.c.a.r.q.h.a particlePopBonus = (c.c.a.r.q.h.a) EffectSpawner.bonusPopC.d();
                particlePopBonus.r(
                        forceFieldLayer.effectImage.getX(1),
                        forceFieldLayer.effectImage.getY(1)
                );
                particlePopBonus.n(true);
                GameBoard.instance.effectLayer.addEffect(
                        particlePopBonus, forceFieldLayer.effectImage, 0.0f, 0.0f
                );


                GameBoard.instance.effectLayer.content.addActor(fadeLayer);
                GameBoard.instance.effectLayer.addActor(forceFieldLayer);

            }
        }

    }

    @Override
    public void recycle() {
        timer = 0.3f;
        offsetY = 0.0f;
        offsetX = 0.0f;

        v.b(Effect.class, 64).a(this);
    }
}
