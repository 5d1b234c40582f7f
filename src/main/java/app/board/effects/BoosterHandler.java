package app.board.effects;

import app.actions.PathAction;
import app.assets.SoundManager;
import app.game.boot.GameHelper;
import app.game.effect.actor.CoralActor;
import app.game.effect.pulse.CoralState;
import app.game.effects.EffectSpawner;
import app.game.tasks.ReleaseIfLoadedRunner;
import app.game.tasks.SaveBoardLaterRunner;
import app.game.hud.panel.GoalsPanel;
import app.game.hud.panel.HudPanel;
import app.game.hud.panel.TargetItem;
import app.ingame.hud.GameBoard;
import app.match.board.SetPool;
import app.util.Utils;
import c.c.a.r.q.h;
import c.c.a.t.f_2;
import c.c.a.t.g;
import c.c.a.u.a.j.o;
import c.c.a.u.a.j.p;
import game.board.tracking.ListenerRegistry;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashSet;

public class BoosterHandler implements EffectHandler {

    @Override
    public boolean trigger(Gem entity, int color, int type, HashSet<Gem> toAdd) {
        if(toAdd != null){
            SetPool.release(toAdd);
        }
        CoralState coral = (CoralState) entity.state;
        switch (coral.variant){
            case 0:
                SoundManager.playSound(87);
                if(color == 7)
                    color = g.l(GemUtil.getSpawnAmount() - 1);
                f_2.t bounce = f_2.h;
                entity.addAction(Utils.sequence(Utils.scaleTo(1.3F, 1.3F, 0.1F, bounce), Utils.delay(0.05F), Utils.scaleTo(1.0F, 1.0F, 0.1F, bounce)));

                h.a particle = (h.a) EffectSpawner.bonusPopF.d();
                particle.r(entity.getCenterX(), entity.getCenterY());
                particle.n(true);
                GamePlayScreen.instance.hudPanel.addEntry(particle, entity, 0, 0);

                coral.slot = color;
                if(coral.variant != 1) {
                    int oldID = coral.variant;
                    coral.variant = 1;
                    if(oldID == 0){
                        updateCoralTex(coral);
                    }
                }
                return true;
            case 1:
                if(entity.hasAllFlags(32)
                        || (!GemUtil.isBaseColor(type) && color != 7 && color != coral.slot))
                    return true;
                entity.addFlags(32);
                SoundManager.playSound(88);
                c.c.a.t.n start = new c.c.a.t.n(entity.getX(), entity.getY());
                c.c.a.t.n end = new c.c.a.t.n(240, entity.getY());
                HudPanel hudPanel = (HudPanel) GamePlayScreen.instance.playfield.elements.get("UPPER_PANEL");
                GoalsPanel targetsPanel = (GoalsPanel) hudPanel.elements.get("TARGETS");
                TargetItem target = targetsPanel.objectItems.get(entity.type);
                c.c.a.u.a.b icon = target.icon;

                float part = hudPanel.getX() - GameBoard.instance.getX();
                float sum = targetsPanel.getX();
                sum += part;
                part = target.getX();
                sum += part;
                part = icon.getX(1);
                sum += part;
                part = entity.getWidth() / 2.0F;
                float targetX = (sum -= part) + 2.0F;

                part = hudPanel.getY() - GameBoard.instance.getY();
                sum = targetsPanel.getY();
                sum += part;
                part = target.getY();
                sum += part;
                part = icon.getY(1);
                sum += part;
                part = entity.getHeight() / 2.0F;
                float targetY = (sum -= part) - 1.0F;
                c.c.a.t.n pos = new c.c.a.t.n(targetX, targetY);
                c.c.a.t.b path = new c.c.a.t.b<>();

                c.c.a.t.n[] points = new c.c.a.t.n[]{start, end, pos};
                if (path.b == null) {
                    c.c.a.t.n first = points[0];
                    path.b = new c.c.a.t.n(first);
                }

                if (path.c == null) {
                    c.c.a.t.n first = points[0];
                    path.c = new c.c.a.t.n(first);
                }

                if (path.d == null) {
                    c.c.a.t.n first = points[0];
                    path.d = new c.c.a.t.n(first);
                }

                path.a.clear();
                path.a.j(points, 0, 3);

                o g3dAction = Utils.scaleTo(1.3F, 1.3F, 0.15F, f_2.m);

                entity.setOrigin(1);
                f_2.s pathCurve = f_2.f;
                PathAction pathAction = Utils.action(PathAction.class);
                pathAction.path = path;
                pathAction.duration = 0.7F;
                pathAction.interpolation = pathCurve;

                ShowCellEffectTask showTask = new ShowCellEffectTask(entity);
                p moveAction = Utils.sequence(Utils.parallel(pathAction,
                        Utils.scaleTo(EffectSpawner.getCellScale(), EffectSpawner.getCellScale(), 0.7F, pathCurve)),
                        Utils.run(showTask));

                entity.addFlags(8);
                entity.falling = true;
                ListenerRegistry.getActive().getOrCreate(entity);
                entity.retainRef();
                entity.addAction(Utils.sequence(Utils.run(() -> entity.addToLevel()), g3dAction, Utils.run(new ReleaseIfLoadedRunner(entity)),
                        moveAction,
                        Utils.run(new SaveBoardLaterRunner(entity)),
                        Utils.run(() -> entity.releaseRef())));
                return true;
        }
        return true;
    }

    @Override
    public boolean triggerSwap(Gem swapping, Gem entity, HashSet<Gem> toAdd) {
        int type = entity.type;
        int color = entity.color;


        return trigger(swapping, color, type, toAdd);
    }


    private void updateCoralTex(CoralState coral){
        CoralActor actor = (CoralActor) coral.actor.renderer;
        c.c.a.r.q.n.b region = Utils.atlas.e(GameHelper.addResolutionSuffix("coral_v2"), actor.getState().slot);
        if (actor.nextRegion != null && Utils.app.getType() == c.c.a.a.a_2.Desktop) {
            throw new RuntimeException("Transition already in progress!");
        } else {
            c.c.a.r.q.o current = actor.nextRegion;
            if (current != null) {
                actor.region = current;
            }

            actor.nextRegion = region;
            actor.time = 0.0F;
            actor.duration = 0.1F;
            actor.reveal = false;
            actor.elapsed = 0.0F;
        }
    }
}
