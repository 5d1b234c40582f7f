/*
 * Static helpers that turn gem events into visual and sound effects. They place beams and trails
 * by pixel or by board cell, scatter debris, float a clock sprite, attach particle effects to
 * gems, and run a collect sequence that flies a gem out of the board. The class reads shared
 * static asset fields and particle pools but never loads them. releaseEffects clears and nulls the
 * particle pools, so the methods that obtain from those pools need them recreated first. Beams and
 * trails are taken from pools sized 100, listed in EffectLayer.instances and added to lane 1 of
 * the play screen.
 */
package app.game.effects;

import app.game.Dimensions;
import app.game.GameContext;
import app.assets.SoundManager;
import game.hud.OverlayGroup;
import app.game.hud.panel.GoalsPanel;
import game.board.action.RemoveActorAction;
import app.board.tile.Board;
import app.game.board.effect.Debris;
import app.game.board.effect.TileSpreader;
import app.game.board.effect.TimedSprite;
import app.game.bonus.TimeBonusAction;
import app.game.bonus.RegionSprite;
import c.f.a.a.l0.i.effects.EffectLayer;
import game.effects.beam.BeamEffect;
import app.board.effects.ripple.RippleAction;
import c.f.a.a.l0.i.trail.Trail;
import app.game.tasks.ClearCellIfSetRunner;
import app.game.tasks.PieceRemovedRunner;
import app.game.tasks.StarFlyCallable;
import app.game.tasks.StarFlyTask;
import app.effects.textures.EffectTextures;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;
import app.game.effect.actor.FusionActor;
import app.game.effect.actor.HighlightActor;
import app.game.effect.pulse.PulseEffect;
import app.match.board.GoalType;
import app.match.board.ModeType;
import game.board.tracking.ListenerRegistry;
import game.state.GameStateHolder;
import app.level.loader.LevelLoader;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.zentafen.three.game.screens.GamePlayScreen;

import java.util.HashSet;
import java.util.List;

public class EffectSpawner {
    
    /**
     * Scales a cell down to 25 units. With a cell size of 50 it returns 0.5. playCascadeSequence
     * uses it as the final scale of a flying gem.
     */
    public static float getCellScale() {
        return(25.0f / Dimensions.cellSize);
    }
    
    /**
     * Height used to measure distance to the top edge. A y of 100 gives an up or top length of 380
     * and a down or bottom length of 100.
     */
    private static final float BOARD_SIZE = 480f;
    
    public static Array<? extends TextureRegion> comboDigits;
    public static Animation<TextureRegion> crossCenterAnimation;
    public static Animation<TextureRegion> lineCenterAnimation;
    public static Animation<TextureRegion> crossBeamAnimation;
    public static Animation<TextureRegion> lineBeamAnimation;
    public static Array<? extends TextureRegion> scoreDigits;
    public static Array<? extends TextureRegion> shelfPieces;
    public static ParticleEffectPool bookEffects;
    public static TextureRegion shelfSprite;
    public static TextureRegion[] bookSprites;
    public static Animation<TextureRegion>[] bookFallAnimations;
    public static Vector2[] pathPoints;
    public static TextureRegion comboSprite;
    public static boolean initialized;
    public static Interpolation pathCurve;
    public static Interpolation scaleInCurve;
    public static Array spritePool;
    public static TextureRegion goldBarsFlashSprite;
    public static Animation rippleAnimation;
    public static Animation<TextureRegion> burstAnimation;
    public static Animation<TextureRegion> flashAnimation;
    public static Animation<TextureRegion> popAnimation;
    public static Animation<TextureRegion> shineAnimation;
    
    public static ParticleEffectPool balloonX2Effects;
    public static ParticleEffectPool shellEffects;
    public static ParticleEffectPool goldBarsEffects;
    public static ParticleEffectPool barrelItemEffects;
    public static ParticleEffectPool barrelEffects;
    public static ParticleEffectPool coralEffects;
    public static ParticleEffectPool coralCollectEffects;
    
    /**
     * Guards releaseEffects so the seven particle pools are cleared and nulled only while this is
     * true.
     */
    public static boolean effectsActive;
    
    public static Array lightPool;
    
    public static void spawnBeam(float x, float y,
            boolean left, boolean right, boolean up, boolean down) {
        // obtain the beam from its pool
        BeamEffect actor = Pools.get(BeamEffect.class, 100).obtain();
        actor.setX(x);
        actor.setY(y);
        actor.upLength = Math.round(BOARD_SIZE - y);
        actor.downLength = Math.round(y);
        actor.leftEnabled = left;
        actor.rightEnabled = right;
        actor.upEnabled = up;
        actor.downEnabled = down;
        // A pooled beam can come back with its last progress, so progress restarts at zero before
        // the beam is shown.
        actor.progress = 0f;
        
        EffectLayer.instances.add(actor);
        GamePlayScreen.instance.addToLane(actor, 1);
    }
    
    /**
     * Only type 19 reacts here. It starts effect 20 and is marked dying once. In the chain,
     * triggerBonusPop turns type 18 into 19, and a later call here finishes it off.
     */
    public static void triggerExtraTurn(Gem gem) {
        if (gem.type == 19) {
            gem.startEffect(20);
            if (!gem.isDying()) {
                gem.setDying(true);
            }
        }
    }
    
    /**
     * Runs only in Arcade mode and only when canCollectMultiple holds. The gem is flagged 8,
     * marked falling and reported as added. It is also retained, so it stays alive until the
     * sequence's final step releases it. Both the callable and the task are built, but only one is
     * called: StarFlyCallable when connectors is non-null, StarFlyTask otherwise.
     */
    public static void playCascadeSequence(List<? extends Actor> connectors, Gem gem) {
        if (GameContext.gameSession.currentMode == ModeType.Arcade) {
            if (canCollectMultiple(gem)) {
                gem.addFlags(8);
                gem.falling = true;
                ListenerRegistry.getActive().onPieceAdded(gem);
                gem.retainRef();
                float cellScale = getCellScale();
                Action calculation = null;
                boolean useConnectors = connectors != null;
                StarFlyCallable callable =
                        new StarFlyCallable(connectors, gem);
                StarFlyTask task = new StarFlyTask(gem);
                try {
                    calculation =
                            useConnectors ? (Action)callable.call()
                            : (Action)task.call();
                } catch (Exception e) {
                    // the step is left empty
                }
                
                // The steps run in order. The gem moves to the overlay, pops to 1.2 in 0.15 s and
                // frees its cell. It then flies along the computed action and shrinks to cell
                // scale in 0.1 s. Finally it reports removal and drops the reference taken before
                // the sequence.
                Action sequence =
                        Actions.sequence(
                                Actions.run(() -> gem.addToOverlay()),
                                Actions.scaleTo(1.2f, 1.2f, 0.15f, Interpolation.pow3Out),
                                Actions.run(new ClearCellIfSetRunner(gem)),
                                calculation,
                                Actions.scaleTo(cellScale, cellScale, 0.1f),
                                Actions.run(new PieceRemovedRunner(gem)),
                                Actions.run(() -> gem.releaseRef())
                        );
                gem.addAction(sequence);
            }
        }
    }
    
    /**
     * Each pool is cleared before its field is nulled. Resetting effectsActive makes repeat calls
     * do nothing.
     */
    public static void releaseEffects() {
        if (effectsActive) {
            balloonX2Effects.clear();
            shellEffects.clear();
            goldBarsEffects.clear();
            barrelItemEffects.clear();
            barrelEffects.clear();
            coralEffects.clear();
            coralCollectEffects.clear();
            balloonX2Effects = null;
            shellEffects = null;
            goldBarsEffects = null;
            barrelItemEffects = null;
            barrelEffects = null;
            coralEffects = null;
            coralCollectEffects = null;
            effectsActive = false;
        }
    }
    
    /**
     * Shorthand for a beam in all four directions at the centre of the cell.
     */
    public static void spawnAtCell(int col, int row) {
        spawnBeamAtCell(col, row, true, true, true, true);
    }
    
    
    
    public static void spawnTrailAtCell(int col, int row, boolean vertical) {
        spawnTrail(Board.columnCenter(col), Board.rowCenter(row), vertical);
    }
    
    public static void spawnBeamAtCell(int col, int row,
            boolean left, boolean right, boolean up, boolean down) {
        spawnBeam(Board.columnCenter(col),
                Board.rowCenter(row), left, right, up, down);
    }
    
    /**
     * Unlike beams, trails get top and bottom lengths only when horizontal. Both are measured from
     * y, up to BOARD_SIZE and down to zero. elapsed is reset so a reused pooled trail starts over.
     */
    public static void spawnTrail(float x, float y, boolean vertical) {
        Trail actor = Pools.get(Trail.class, 100).obtain();
        actor.setX(x);
        actor.setY(y);
        actor.vertical = vertical;
        
        if (!vertical) {
            actor.topLength = Math.round(BOARD_SIZE - y);
            actor.bottomLength = Math.round(y);
        }
        
        actor.elapsed = 0f;
        
        EffectLayer.instances.add(actor);
        GamePlayScreen.instance.addToLane(actor, 1);
    }
    
    /**
     * Walks from the screen's panel layout to the UPPER_PANEL group, then to its TARGETS panel,
     * and returns the goal item for the gem's colour. The casts require those children to be an
     * OverlayGroup and a GoalsPanel.
     */
    public static Actor findTargetActor(Gem gem) {
        OverlayGroup hudGroup = (OverlayGroup) GamePlayScreen.instance.panelLayout.children.get("UPPER_PANEL");
        GoalsPanel countPanel = (GoalsPanel) (hudGroup.children.get("TARGETS"));
        return(countPanel.gemItems.get(gem.color));
    }
    
    /**
     * Returns true only while goals are unmet and the level goal is Multiple_Collect, for a type 0
     * gem whose renderer is not a FusionActor. A special gem then needs a positive count in
     * specialGoalsLeft under its type. A normal gem needs a positive count in flagGoalsLeft under
     * its colour. A missing map entry counts as no goal.
     */
    public static boolean canCollectMultiple(Gem gem) {
        boolean collectItems = !GameStateHolder.goalsMet;
        boolean isCollectMode = collectItems
                && LevelLoader.instance.goalType.goalType() == GoalType.Multiple_Collect;
        boolean canCollect = isCollectMode && gem
                .type == 0 && !(gem.renderer instanceof FusionActor);
        if (canCollect) {
            
            if (GemUtil.isNotNormal(gem) && GameStateHolder.specialGoalsLeft.get(gem.type) != null &&
                    GameStateHolder.specialGoalsLeft.get(gem.type) > 0) {
                return true;
            }
            if (!GemUtil.isNotNormal(gem) && GameStateHolder.flagGoalsLeft.get(gem.color) != null &&
                    GameStateHolder.flagGoalsLeft.get(gem.color) > 0) {
                return true;
            }
            
        }
        return false;
    }
    
    public static void spawnSpritesAt(Array frames,
            float x, float y, int count) {
        int remaining = count;
        // The pre-decrement runs the body exactly count times. A count of 3 visits remaining 2, 1
        // and 0. A count of zero or less spawns nothing.
        while (--remaining >= 0) {
            TextureRegion piece = (TextureRegion) frames.random();
            
            // Each piece is a random frame, offset up to 12 pixels either way on both axes.
            Debris.spawnRandom(piece,
                    MathUtils.random(-12.0f, 12.0f) + x,
                    MathUtils.random(-12.0f, 12.0f) + y);
        }
    }
    
    /**
     * Picks the debris frames and piece count by gem type. Types 17 and 0 index their frames by
     * gem colour. Type 0 spawns only when GemUtil.isNotHeavy holds. Types not listed produce
     * nothing.
     */
    public static void playScoreEffect(Gem gem) {
        switch (gem.type) {
            case 20:
                spawnSpritesAt(EffectTextures.shellFrames,
                        gem.getCenterX(), gem.getCenterY(), 5);
                SoundManager.playSound(84);
                break;
            case 19:
                spawnSpritesAt(EffectTextures.doubleBalloonFrames,
                        gem.getCenterX(), gem.getCenterY(), 15);
                SoundManager.playSound(77);
                break;
            case 17:
                int color = gem.color;
                spawnSpritesAt(EffectTextures.coloredBalloonFrames[color],
                        gem.getCenterX(), gem.getCenterY(), 10);
                SoundManager.playSound(77);
                break;
            case 16:
                spawnSpritesAt(EffectTextures.shieldFrames,
                        gem.getCenterX(), gem.getCenterY(), 5);
                break;
            case 10:
                spawnSpritesAt(EffectTextures.balloonFrames,
                        gem.getCenterX(), gem.getCenterY(), 10);
                SoundManager.playSound(77);
                break;
            case 4:
                spawnSpritesAt(EffectTextures.sparkFrames,
                        gem.getCenterX(), gem.getCenterY(), 5);
                break;
            case 0:
                if (GemUtil.isNotHeavy(gem)) {
                    int colorIndex = gem.color;
                    spawnSpritesAt(EffectTextures.gemFrames[colorIndex],
                            gem.getCenterX(), gem.getCenterY(), 8);
                }
                break;
        }
    }
    
    /**
     * In Arcade mode nothing happens after game over. Every other mode always shows the effect.
     */
    public static void spawnClockEffect(Gem gem) {
        if (GameContext.gameSession.isArcade()) {
            if (GameStateHolder.gameOver) {
                return;
            }
        }
        float x = gem.getCenterX();
        float y = gem.getCenterY();
        RegionSprite sprite = Pools.get(RegionSprite.class, 100).obtain();
        // The offset of 18 is half of the 36-pixel size, so the sprite is centred on the gem and
        // rotates and scales about its middle.
        sprite.setPosition(x - 18, y - 18);
        sprite.setSize(36, 36);
        sprite.setOrigin(18, 18);
        sprite.autoSize = false;
        sprite.syncSizeToRegion();
        sprite.region = GameContext.getAtlasRegion("in_game_effects",
                "clock_particle");
        sprite.syncSizeToRegion();
        
        // The time bonus and the actor removal run side by side inside a sequence, which the
        // sprite then owns.
        ParallelAction parallel = Actions.parallel(Actions.action(TimeBonusAction.class), RemoveActorAction.obtain());
        SequenceAction sequence = Actions.action(SequenceAction.class);
        sequence.getActions().add(parallel);
        Actor target = sequence.getActor();
        if (target != null) {
            parallel.setActor(target);
        }
        sprite.addAction(sequence);
        // Goes to lane 2, unlike beams and trails, which use lane 1.
        GamePlayScreen.instance.addToLane(sprite, 2);
        SoundManager.playSound(57);
    }
    
    /**
     * Spawns a beam in all four directions at the gem and spreads the tiles.
     */
    public static void onSpecialMatch(Gem gem,
            HashSet<Gem> excluded) {
        spawnBeam(gem.getCenterX(),
                gem.getCenterY(), true, true, true, true);
        TileSpreader.spawnFor(gem, excluded);
        SoundManager.playSound(54);
    }
    
    /** Spawns a trail at the gem, vertical for type 2, and spreads the tiles. */
    public static void onStandardMatch(Gem gem,
            HashSet<Gem> excluded) {
        spawnTrail(gem.getCenterX(), gem.getCenterY(),
                (gem.type == 2));
        TileSpreader.spawnFor(gem, excluded);
        SoundManager.playSound(53);
    }
    
    /**
     * The sprite lives for one full play of the animation. For example, a frame duration of 0.05
     * times 12 frames gives 0.6 s. The gem is retained before it is handed to the RippleAction
     * that runs on its level.
     */
    public static void spawnRipple(Gem gem) {
        float cx = gem.getCenterX();
        float cy = gem.getCenterY();
        Animation animation = rippleAnimation;
        TimedSprite.spawn(
                animation,
                animation.getFrameDuration() * animation.getKeyFrames().length,
                cx,
                cy, 0);
        RippleAction action = Actions.action(RippleAction.class);
        action.origin = gem;
        gem.retainRef();
        gem.getLevel().addAction(action);
        SoundManager.playSound(56);
    }
    
    /**
     * Type 20 reacts in two stages. On the first call it lights its HighlightActor, sets its
     * PulseEffect pulsing, is nudged by -7 and +3, and gets a shell particle effect 10 pixels
     * above its centre. On a later call, once highlighted, it starts effect 20 and is marked
     * dying. The casts require those renderer and state classes for type 20.
     */
    public static void triggerBonusChain(Gem gem) {
        if (gem.type == 20) {
            HighlightActor highlight = (HighlightActor) gem.renderer;
            if (!highlight.highlighted) {
                highlight.activate(true);
                ((PulseEffect) gem.state).pulsing = true;
                gem.velocityX -= 7;
                gem.velocityY += 3;
                ParticleEffectPool.PooledEffect effect = shellEffects.obtain();
                // Emitters are attached after the restart, so the particles move with the effect
                // as the effect group keeps it on the gem.
                effect.reset(true);
                effect.setPosition(gem.getCenterX(), gem.getCenterY() + 10);
                for (
                ParticleEmitter emitter : effect.getEmitters()) {
                    emitter.setAttached(true);
                }
                GamePlayScreen.instance.effectGroup.addEntry(effect, gem, 0, 10);
            } else {
                gem.startEffect(20);
                if (!gem.isDying()) {
                    gem.setDying(true);
                }
            }
            
        }
    }
    
    /**
     * Turns type 18 into 19 and nudges it by -3 and +5. It then attaches a balloon particle effect
     * 15 pixels above the centre. Other types are ignored.
     */
    public static void triggerBonusPop(Gem gem) {
        if (gem.type == 18) {
            gem.setType(19);
            gem.velocityX -= 3;
            gem.velocityY += 5;
            ParticleEffectPool.PooledEffect effect = balloonX2Effects.obtain();
            effect.reset(true);
            effect.setPosition(gem.getCenterX(), gem.getCenterY() + 15);
            for (
            ParticleEmitter emitter : effect.getEmitters()) {
                emitter.setAttached(true);
            }
            GamePlayScreen.instance.effectGroup.addEntry(effect, gem, 0, 15);
        }
    }
    
}
