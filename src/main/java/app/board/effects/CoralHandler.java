/*
 * Runs a two-stage coral piece. The first trigger stores a color in the CoralState as slot, plays
 * a bounce and particle burst, and moves the state to variant 1 with a texture transition. A later
 * trigger of matching color, color 7 or a special type sends the piece along a curve to its goal
 * icon in the HUD, where ShowCellEffectTask shows the collect burst. Swaps reuse the same path
 * with the partner's color and type.
 */
package app.board.effects;

import app.actions.PathAction;
import app.assets.SoundManager;
import app.game.boot.GameHelper;
import app.game.effect.actor.CoralActor;
import app.game.effect.pulse.CoralState;
import app.game.effects.EffectSpawner;
import app.game.tasks.ClearCellIfSetLaterRunner;
import app.game.tasks.PieceRemovedLaterRunner;
import app.game.hud.panel.GoalsPanel;
import app.game.hud.panel.HudPanel;
import app.game.hud.panel.TargetItem;
import app.ingame.hud.GameBoard;
import app.match.board.SetPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import game.board.tracking.ListenerRegistry;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import com.zentafen.three.game.screens.GamePlayScreen;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import java.util.HashSet;

public class CoralHandler implements EffectHandler {

    /**
     * Every path returns true. toAdd is given back to SetPool before any work and is not touched
     * afterwards, so the caller must not reuse it.
     */
    @Override
    public boolean trigger(Gem entity, int color, int type, HashSet<Gem> toAdd) {
        if(toAdd != null){
            SetPool.release(toAdd);
        }
        CoralState coral = (CoralState) entity.state;
        switch (coral.variant){
            case 0:
                SoundManager.playSound(87);
                // Color 7 is replaced by a random index from 0 to getColorCount() - 1 before it is
                // stored.
                if(color == 7)
                    color = MathUtils.random(GemUtil.getColorCount() - 1);
                Interpolation.PowOut bounce = Interpolation.pow2Out;
                entity.addAction(Actions.sequence(Actions.scaleTo(1.3F, 1.3F, 0.1F, bounce), Actions.delay(0.05F), Actions.scaleTo(1.0F, 1.0F, 0.1F, bounce)));

                ParticleEffectPool.PooledEffect particle = EffectSpawner.coralEffects.obtain();
                particle.setPosition(entity.getCenterX(), entity.getCenterY());
                particle.reset(true);
                GamePlayScreen.instance.effectGroup.addEntry(particle, entity, 0, 0);

                // slot decides which later triggers collect the coral and picks the atlas frame in
                // updateCoralTex, so it is set before that call.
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
                // Flag 32 marks a coral already sent to the HUD, so triggers during its flight do
                // nothing. A plain trigger collects only when its color is 7 or equals slot.
                if(entity.hasAllFlags(32)
                        || (!GemUtil.isSpecialType(type) && color != 7 && color != coral.slot))
                    return true;
                entity.addFlags(32);
                SoundManager.playSound(88);
                Vector2 start = new Vector2(entity.getX(), entity.getY());
                Vector2 end = new Vector2(240, entity.getY());
                HudPanel hudPanel = (HudPanel) GamePlayScreen.instance.panelLayout.children.get("UPPER_PANEL");
                GoalsPanel targetsPanel = (GoalsPanel) hudPanel.children.get("TARGETS");
                TargetItem target = targetsPanel.objectItems.get(entity.type);
                Actor icon = target.icon;

                // The icon's centre is moved from panel space into GameBoard space by adding the
                // HUD's offset from the board. It is then shifted by half the gem size so the
                // gem's centre, not its corner, lands on it, and +2 and -1 nudge it.
                float targetX = targetsPanel.getX() + (hudPanel.getX() - GameBoard.instance.getX()) + target.getX()
                        + icon.getX(Align.center) - entity.getWidth() / 2.0F + 2.0F;

                float targetY = targetsPanel.getY() + (hudPanel.getY() - GameBoard.instance.getY()) + target.getY()
                        + icon.getY(Align.center) - entity.getHeight() / 2.0F - 1.0F;
                Vector2 pos = new Vector2(targetX, targetY);
                Bezier path = new Bezier<>();

                // A quadratic curve: from the gem, across to x = 240 at the same height, then to
                // the icon.
                Vector2[] points = new Vector2[]{start, end, pos};
                path.set(points, 0, 3);

                path.points.clear();
                path.points.addAll(points, 0, 3);

                ScaleToAction grow = Actions.scaleTo(1.3F, 1.3F, 0.15F, Interpolation.pow3Out);

                entity.setOrigin(Align.center);
                Interpolation.PowIn pathCurve = Interpolation.pow2In;
                PathAction pathAction = Actions.action(PathAction.class);
                pathAction.path = path;
                pathAction.setDuration(0.7F);
                pathAction.setInterpolation(pathCurve);

                ShowCellEffectTask showTask = new ShowCellEffectTask(entity);
                SequenceAction moveAction = Actions.sequence(Actions.parallel(pathAction,
                        Actions.scaleTo(EffectSpawner.getCellScale(), EffectSpawner.getCellScale(), 0.7F, pathCurve)),
                        Actions.run(showTask));

                entity.addFlags(8);
                entity.falling = true;
                ListenerRegistry.getActive().onPieceAdded(entity);
                // retainRef is balanced by the releaseRef that ends the sequence below.
                entity.retainRef();
                // Order: overlay, grow for 0.15 s, clear the cell, fly 0.7 s while scaling to cell
                // scale, collect burst, report removal, release.
                entity.addAction(Actions.sequence(Actions.run(() -> entity.addToOverlay()), grow, Actions.run(new ClearCellIfSetLaterRunner(entity)),
                        moveAction,
                        Actions.run(new PieceRemovedLaterRunner(entity)),
                        Actions.run(() -> entity.releaseRef())));
                return true;
        }
        return true;
    }

    @Override
    public boolean triggerSwap(Gem swapping, Gem entity, HashSet<Gem> toAdd) {
        return trigger(swapping, entity.color, entity.type, toAdd);
    }


    /**
     * Queues the coral_v2 frame numbered by the actor's slot and restarts a 0.1 s transition. On
     * desktop a pending nextRegion throws; elsewhere the pending region becomes the current one
     * first, so the newest call wins.
     */
    private void updateCoralTex(CoralState coral){
        CoralActor actor = (CoralActor) coral.actor.renderer;
        TextureAtlas.AtlasRegion region = GameHelper.atlas.findRegion(GameHelper.addResolutionSuffix("coral_v2"), actor.coralState().slot);
        if (actor.nextRegion != null && Gdx.app.getType() == Application.ApplicationType.Desktop) {
            throw new RuntimeException("Transition already in progress!");
        } else {
            TextureRegion current = actor.nextRegion;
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
