/*
 * Pooled scene2d actor for one board piece: it holds a type, a colour and a bit set of state
 * flags, builds its renderer lazily in draw from the type, and attaches a per-type effect in
 * setType. Clear and disappear requests are queued as actions and raise a reference count;
 * explodeWith raises the partner's count instead. act advances time and the effect, and once the
 * gem is dying with no references left it either frees itself to its pool or turns into nextType
 * and starts over. reset, run when the gem is freed, detaches it from its tile, animator and
 * pooled match sets and leaves it locked.
 */
package game.gem.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Align;
import app.game.Dimensions;
import app.assets.SoundManager;
import game.board.action.AnimateClearAction;
import game.board.action.FinishMoveAction;
import game.board.action.ResolveMatchAction;
import app.board.tile.Tile;
import app.board.tile.Board;
import app.game.effect.pulse.CoralState;
import app.game.effect.pulse.EffectBase;
import app.game.effect.pulse.PulseEffect;
import app.game.effect.actor.Affected2x1Actor;
import app.game.effect.actor.Affected2x2Actor;
import app.game.effect.actor.AffectedActor;
import app.game.effect.actor.ColorfulAffectedActor;
import app.game.effect.actor.CrackerActor;
import app.game.effect.actor.GemActorBase;
import app.game.effect.actor.HighlightActor;
import app.game.effect.actor.HyperActor;
import app.game.effect.actor.Object2Actor;
import app.game.effect.actor.RotatingGemActor;
import app.game.effect.actor.SpinningGemActor;
import app.game.effect.actor.Object1Actor;
import app.game.effect.actor.BaseActor;
import app.game.effect.actor.CoralActor;
import app.game.effect.actor.ShieldActor;
import app.game.effect.actor.TimeActor;
import app.match.rules.MoveRuleRegistry;
import app.ingame.hud.GameBoard;
import app.match.board.BoardState;
import app.match.board.SetPool;
import app.match.board.SwapAnimator;
import game.effects.hyper.HyperEffects;
import game.board.tracking.ListenerRegistry;
import app.effects.DriftingActor;

import java.util.HashSet;
import java.util.LinkedList;

public class Gem extends DriftingActor implements Pool.Poolable {

    /** Current type of the gem */
    public int type;

    /** Current colour of the gem */
    public int color;

    /** Actor that renders the gem */
    public BaseActor renderer;

    /** Elapsed time, cleared on reset and when wobbling stops */
    public float time;

    /** Effect attached to the gem */
    public EffectBase state;

    /** The tile currently holding the gem */
    public Tile cell;

    /** State bit flags (1 activated, 2 swapping, 4 wobbling, 8 dying, 16 marked, 32 exploding, 128 locked) */
    public int flags;

    /** Type the gem turns into once it has finished dying; 0 removes it instead */
    public int nextType;

    /** Pending actions that keep a dying gem alive */
    public int releaseRefs;

    /** Animator released when the gem is reset or removed */
    public SwapAnimator owner;

    /** Board state linked to this gem, cleared on reset */
    public BoardState group;

    /** Passed inverted to the listener registry when the gem starts dying */
    public boolean falling;

    /** Set once the gem has been moved to the level's overlay group */
    public boolean inOverlay;

    /**
     * Sized to one board cell with its origin centred, so scaling and rotation pivot about the
     * middle of the cell.
     */
    public Gem() {
        float cellSize = Board.cellSize;
        setSize(cellSize, cellSize);
        setOrigin(Align.center);
        moving = true;
    }

    public final boolean hasAnyFlag(int flagMask) {
        return (flags & flagMask) != 0;
    }

    public void clearFlags(int bitsToClear) {
        flags &= ~bitsToClear;
    }

    public boolean isLocked() {
        return hasAllFlags(128);
    }

    public boolean isDying() {
        return hasAllFlags(8);
    }

    public final boolean hasAllFlags(int flagMask) {
        return (flags & (flagMask)) == (flagMask);
    }

    /**
     * Returns the gem to a neutral live state while keeping type, colour and tile. Motion, flags
     * and timer are zeroed, the animator is released, and the gem is pulled out of every queue in
     * HyperEffects.pendingByOwner. Renderer and effect are dropped, so draw builds a new renderer;
     * both act (after a type change) and reset call this.
     */
    public void resetState() {
        widthVelocity = 0;
        heightVelocity = 0;
        velocityX = 0;
        velocityY = 0;
        flags = 0;
        time = 0;
        if (owner != null) {
            owner.release();
        }
        for (LinkedList<Gem> queue : HyperEffects.pendingByOwner.values()) {
            queue.remove(this);
        }
        group = null;
        setRenderer(null);
        setState(null);
        float size = Dimensions.cellSize;
        setSize(size, size);
        setVisible(true);
        setColor(Color.WHITE);
        setScale(1);
        setRotation(0);
        nextType = 0;
        releaseRefs = 0;
        inOverlay = false;
        falling = false;
        // Clearing actions drops any queued clear, explode or disappear action; releaseRefs was
        // already zeroed above, so no queued action still holds the gem.
        clearActions();
    }

    /**
     * Counterpart of retainRef; act frees or converts a dying gem only once this count is zero or
     * below.
     */
    public void releaseRef() {
        releaseRefs--;
    }

    /**
     * The old effect is recycled only when a different one replaces it, so setting the same effect
     * again keeps it; the new effect is bound to this gem.
     */
    public void setState(EffectBase state) {
        EffectBase oldState = this.state;
        if (oldState != null && state != oldState) {
            oldState.recycle();
        }
        this.state = state;
        if (state != null) {
            state.setActor(this);
        }
    }

    /**
     * The renderer is reloaded so the new colour shows on the next draw; with no renderer yet,
     * draw loads one later anyway.
     */
    public void setGemColor(int newColor) {
        color = newColor;
        if (renderer != null) {
            renderer.load();
        }
    }

    /**
     * The dying flag is set even for locked gems, but only gems isLockedGem rejects are reported
     * to the listener registry, which is passed !falling.
     */
    public void setDying(boolean dying) {
        if (dying) {
            addFlags(8);
            if (GemUtil.isLockedGem(this)) return;
            ListenerRegistry.getActive().onPieceRemoved(this, !falling);
        } else {
            clearFlags(8);
        }
    }

    public void addFlags(int flagsToAdd) {
        flags |= flagsToAdd;
    }

    /**
     * Nothing happens when the class already matches. Otherwise the old renderer goes back to its
     * pool, and a new one is taken from the pool for renderClass (capped at 100 free instances),
     * bound to this gem and loaded. Passing null just drops the renderer so draw picks one later.
     */
    public void setRenderer(Class renderClass) {
        if ((renderer == null) || (renderer.getClass() != renderClass)) {
            if (renderer != null) {
                Pools.free(renderer);
            }

            if (renderClass != null) {
                renderer = (BaseActor) Pools.get(renderClass, 100).obtain();
                renderer.actor = this;
                renderer.load();
            } else {
                renderer = null;
            }
        }
    }

    /**
     * Turning wobbling off resets time only when the flag was set, so the timer keeps running for
     * a gem that was not wobbling.
     */
    public void setWobbling(boolean wobbling) {
        if (wobbling) {
            addFlags(4);
        } else if (isShaking()) {
            clearFlags(4);
            time = 0f;
        }
    }

    public boolean isActivated() {
        return hasAllFlags(1);
    }

    public void setActivated(boolean activated) {
        if (activated) {
            addFlags(1);
        } else {
            clearFlags(1);
        }
    }

    public boolean isMarked() {
        return hasAllFlags(16);
    }

    public void setMarked(boolean marked) {
        if (marked) {
            addFlags(16);
        } else {
            clearFlags(16);
        }
    }

    public boolean isShaking() {
        return hasAllFlags(4);
    }

    public void setSwapping(boolean swapping) {
        if (swapping) {
            addFlags(2);
        } else {
            clearFlags(2);
        }
    }

    /**
     * A changed type drops the renderer and swaps the effect: type 20 gets a PulseEffect, 21 a
     * CoralState, others none. An unchanged type keeps both. The colour check runs either way: any
     * type isSlippery rejects gets colour 7.
     */
    public void setType(int newType) {
        if (type != newType) {
            type = newType;
            setRenderer(null);
            switch (type) {
                case 20:
                    setState(new PulseEffect());
                    break;
                case 21:
                    setState(new CoralState());
                    break;
                default:
                    setState(null);
                    break;
            }
        }

        if (!GemUtil.isSlippery(this)) {
            color = 7;
        }
    }

    /**
     * Mask 191 is every named flag (1+2+4+8+16+32+128), so a gem is idle only when none of them is
     * set.
     */
    public boolean isIdle() {
        return !hasAnyFlag(191);
    }

    public float getCenterY() {
        return getY() + Board.halfCell;
    }

    public float getCenterX() {
        return getX() + Board.halfCell;
    }

    /**
     * Mask 141 is locked, dying, wobbling and activated (128+8+4+1); swapping, marked or exploding
     * gems can still match.
     */
    public boolean canBeMatched() {
        return !hasAnyFlag(141);
    }

    public int getRow() {
        return cell == null ? -1 : cell.row;
    }

    /**
     * Like startEffect, but the clear action waits duration seconds first; both retain a
     * reference, so act cannot free the gem while the count stays above zero.
     */
    public void addEffect(final float duration, final int points) {
        AnimateClearAction clearAction = Actions.action(AnimateClearAction.class);
        clearAction.points = points;
        clearAction.retainedGem = this;
        retainRef();

        addTimedAction(duration, clearAction);
    }

    public void startEffect(final int points) {
        AnimateClearAction clearAction = Actions.action(AnimateClearAction.class);
        clearAction.points = points;
        clearAction.retainedGem = this;
        retainRef();

        addAction(clearAction);
    }

    /**
     * Queues a FinishMoveAction after duration and retains a reference, which holds off removal in
     * act while the count is positive.
     */
    public void addDisappear(float duration) {
        retainRef();
        addTimedAction(duration, Actions.action(FinishMoveAction.class));
    }

    /**
     * scene2d's addActor takes the gem out of its current parent first; a gem without a tile has
     * no level, and nothing happens.
     */
    public void addToOverlay() {
        GameBoard level = getLevel();
        if (level != null) {
            level.gemLayer.overlayGroup.addActor(this);
            inOverlay = true;
        }
    }

    /**
     * The level is reached through the tile's board.
     */
    public GameBoard getLevel() {
        return cell == null ? null : cell.board.game;
    }

    /**
     * Flag 32 makes this run at most once per gem, and types canExplode rejects are skipped. The
     * resolve action uses the gem's own colour and type, and a positive delay wraps it in a delay
     * action.
     */
    public void explode(float delay, final int color, int type, HashSet<Gem> matchGroup) {
        if (hasAllFlags(32) || !GemUtil.canExplode(this)) return;
        addFlags(32);
        ResolveMatchAction resolveAction = Actions.action(ResolveMatchAction.class);
        resolveAction.setup(this, color, type, null);
        if (delay > 0)
            addTimedAction(delay, resolveAction);
        else addAction(resolveAction);
    }

    /**
     * Same once-only guard as explode. With a partner, the action takes the partner's colour and
     * type and retains the partner, so a dying partner is not freed while its count stays up.
     * Without one it uses colour 7 and type 31.
     */
    public void explodeWith(float delay, Gem partner, HashSet<Gem> matchGroup) {
        if (hasAllFlags(32) || !GemUtil.canExplode(this)) return;
        addFlags(32);

        ResolveMatchAction clearAction = Actions.action(ResolveMatchAction.class);
        clearAction.partner = partner;
        if (partner != null) {
            partner.retainRef();
            clearAction.setup(this, partner.color, partner.type, matchGroup);
        } else clearAction.setup(this, 7, 31, matchGroup);

        if (delay > 0) addTimedAction(delay, clearAction);
        else addAction(clearAction);
    }

    public void explodeNow(Gem partner) {
        explodeWith(0, partner, null);
    }

    public int getColumn() {
        return cell == null ? -1 : cell.column;
    }

    public void addTimedAction(final float duration, final Action action) {
        addAction(Actions.delay(duration, action));
    }

    public void retainRef() {
        releaseRefs++;
    }

    /**
     * Mask 139 is locked, dying, swapping and activated (128+8+2+1); a wobbling or marked gem can
     * still drop.
     */
    public boolean canBeDropped() {
        return !hasAnyFlag(139);
    }

    /**
     * Each frame advances actions, the timer and the effect, then settles a dying gem whose
     * reference count has reached zero.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        time += delta;
        if (state != null) state.update(delta);
        if (isDying() && releaseRefs <= 0) {
            // With nextType 0 the gem releases its animator, leaves the stage, empties its tile
            // and is freed to its pool, which runs reset.
            if (nextType == 0) {
                if (owner != null) {
                    owner.release();
                }
                remove();
                final Tile cell = this.cell;
                if (cell != null) {
                    cell.setPiece(null);
                }
                Pools.free(this);
            } else {
                // Otherwise the gem stays on its tile and becomes nextType, with a sound chosen by
                // the new type (1; 2 or 3; 4). resetState then clears the dying flag and sets
                // nextType back to 0, so this branch does not repeat next frame.
                if (nextType == 1) {
                    SoundManager.playSound(51);
                } else if (nextType == 2 || nextType == 3) {
                    SoundManager.playSound(50);
                } else if (nextType == 4) {
                    SoundManager.playSound(52);
                }
                setType(nextType);
                resetState();
            }
        }
    }

    /**
     * Types 10, 18, 19 and 20 always pass the colour test, 17 needs an exact colour match, and
     * others ask the move rule. The gem must also be neither activated, dying nor locked (mask
     * 137) and sit within a quarter cell of its tile vertically: with a 64-pixel cell the limit is
     * 16, so a gem still 20 pixels above its tile is rejected.
     */
    public boolean canMatchWith(int otherColor) {
        boolean canMatch = switch (type) {
            case 10, 18, 19, 20 -> true;
            case 17 -> color == otherColor;
            default -> MoveRuleRegistry.ruleFor(this).allowsDirection(this, otherColor);
        };

        return canMatch
                && !hasAnyFlag(137) && Math.abs(getY() - cell.getY()) < Dimensions.cellSize / 4.0F;
    }

    /**
     * The renderer is chosen by type on the first draw after setType or resetState dropped it. The
     * batch colour is saved, tinted with the actor colour and parentAlpha for the renderer, then
     * restored so later actors draw with the old tint.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (renderer == null) {
            switch (type) {
                case 0:
                    setRenderer(GemActorBase.class);
                    break;
                case 1:
                    setRenderer(SpinningGemActor.class);
                    break;
                case 2:
                case 3:
                    setRenderer(RotatingGemActor.class);
                    break;
                case 4:
                    setRenderer(HyperActor.class);
                    break;
                case 8:
                    setRenderer(TimeActor.class);
                    break;
                case 9:
                    setRenderer(CrackerActor.class);
                    break;
                case 10:
                    setRenderer(AffectedActor.class);
                    break;
                case 14:
                    setRenderer(Object1Actor.class);
                    break;
                case 15:
                    setRenderer(Object2Actor.class);
                    break;
                case 16:
                    setRenderer(ShieldActor.class);
                    break;
                case 17:
                    setRenderer(ColorfulAffectedActor.class);
                    break;
                case 18:
                    setRenderer(Affected2x1Actor.class);
                    break;
                case 19:
                    setRenderer(Affected2x2Actor.class);
                    break;
                case 20:
                    setRenderer(HighlightActor.class);
                    break;
                case 21:
                    setRenderer(CoralActor.class);
                    break;
                default:
                    break;
            }
        }

        float packedColor = batch.getPackedColor();
        Color tint = getColor();
        batch.setColor(tint.r, tint.g, tint.b, tint.a * parentAlpha);
        renderer.draw(batch);
        batch.setPackedColor(packedColor);
    }

    /**
     * Runs when the gem is freed to its pool. owner is nulled before resetState, so no animator is
     * released here. flags end at 128, so the pooled gem counts as locked: not idle, matchable,
     * droppable or movable. It is also dropped from every set in SetPool.activePool and from its
     * parent.
     */
    @Override
    public void reset() {
        color = 0;
        type = 0;
        if (cell != null) {
            cell.setPiece(null);
        }
        cell = null;
        owner = null;
        resetState();
        flags = 128;
        for (HashSet<Gem> set : SetPool.activePool) {
            set.remove(this);
        }
        remove();
    }

    /**
     * u is the column and v the row, both -1 when the gem has no tile.
     */
    @Override
    public String toString() {
        return new StringBuilder("(Gem: u: ").append(getColumn()).append(", v: ").append(getRow()).append(", [y: ").append(getY())
                .append("], Type: ").append(type).append(", Color: ").append(color).append(", release refs: ").append(releaseRefs)
                .append(", hash: ").append(hashCode()).append(")").toString();
    }
}
