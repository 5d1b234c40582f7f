/*
 * Once-run action that fires a special gem's effect after a match or swap. setup must run first:
 * it stores the color, type and match set and retains a reference on the gem. execute then
 * releases that reference, and partner's if one is set, and chooses a path by whether partner is
 * set. scheduleMatch handles a plain match and play handles a swap with partner. Both dispatch on
 * the gem's type, and any type without a fixed case falls back to the handler from EffectRegistry.
 */
package game.board.action;

import app.assets.SoundManager;
import app.board.effects.EffectHandler;
import app.board.effects.EffectRegistry;
import app.board.tile.Board;
import app.board.tile.Tile;
import app.game.effects.EffectSpawner;
import app.match.board.SetPool;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import game.effects.hyper.HyperAction;
import game.effects.hyper.HyperEffects;
import game.gem.actor.Gem;
import game.gem.actor.GemUtil;

import java.util.HashSet;

public class ResolveMatchAction extends OnceAction {
    /**
     * Swap partner. Null means a plain match, non-null selects the swap path.
     */
    public Gem partner;

    public int color;
    public int type;
    /**
     * Pooled set of matched gems. Each branch either passes it on to an effect or returns it to
     * SetPool.
     */
    public HashSet<Gem> matchGroup;

    @Override
    public void execute() {
        // References are released before the effect runs, so the gem's own retain from setup is
        // balanced on both paths.
        if (partner != null) {
            partner.releaseRef();
        }

        ((Gem) actor).releaseRef();
        if (partner != null) {
            Gem gem = (Gem) actor;
            this.play(gem, partner, this.matchGroup);
        } else {
            Gem gem = (Gem) actor;
            this.scheduleMatch(gem, this.color, this.type, this.matchGroup);
        }
    }

    /**
     * Fixed cases come first. For example, type 8 with a non-null set returns the set to SetPool
     * and then spawns the clock effect.
     */
    void scheduleMatch(Gem gem, final int color, final int type, final HashSet<Gem> matchGroup) {
        int gemType = gem.type;
        switch (gemType) {
            case 1:
                EffectSpawner.onSpecialMatch(gem, matchGroup);
                break;
            // Types 2 and 3 share one effect and pass the set on without releasing it here.
            case 2:
            case 3:
                EffectSpawner.onStandardMatch(gem, matchGroup);
                break;
            case 4:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }

                // The hyper effect runs as its own pooled action on the level, started from the
                // stored color and type.
                HyperAction action = Actions.<HyperAction>action(HyperAction.class);
                action.start(gem, color, type, false);
                gem.getLevel().addAction(action);
                SoundManager.playSound(55);
                break;
            case 8:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }
                EffectSpawner.spawnClockEffect(gem);
                break;
            case 9:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }
                EffectSpawner.spawnRipple(gem);
                break;
            case 18:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }

                EffectSpawner.triggerBonusPop(gem);
                break;
            case 19:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }

                EffectSpawner.triggerExtraTurn(gem);
                break;
            case 20:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }

                EffectSpawner.triggerBonusChain(gem);
                break;
            // Any other type asks the registry for a handler. With none registered, the set is
            // still released and nothing fires.
            default:
                EffectHandler handler = EffectRegistry.getHandler(gemType);
                if (handler == null) {
                    if (matchGroup != null) {
                        SetPool.release(matchGroup);
                    }

                    return;
                }
                trigger(handler, gem, color, type, matchGroup);
        }
    }

    /**
     * Mirrors scheduleMatch except for type 4, which launches the hyper effect against the
     * partner, and for registry handlers, which get triggerSwap with the partner instead of the
     * color and type.
     */
    private void play(final Gem gem, Gem partner, final HashSet<Gem> matchGroup) {
        int type = gem.type;
        switch (type) {
            case 1:
                EffectSpawner.onSpecialMatch(gem, matchGroup);
                break;
            case 2:
            case 3:
                EffectSpawner.onStandardMatch(gem, matchGroup);
                break;
            case 4:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }
                HyperEffects.launch(gem, partner, false);
                break;
            case 8:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }
                EffectSpawner.spawnClockEffect(gem);
                break;
            case 9:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }
                EffectSpawner.spawnRipple(gem);
                break;
            case 18:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }

                EffectSpawner.triggerBonusPop(gem);
                break;
            case 19:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }

                EffectSpawner.triggerExtraTurn(gem);
                break;
            case 20:
                if (matchGroup != null) {
                    SetPool.release(matchGroup);
                }
                EffectSpawner.triggerBonusChain(gem);
                break;
            default:
                EffectHandler handler = EffectRegistry.getHandler(type);
                if (handler == null) {
                    if (matchGroup != null) {
                        SetPool.release(matchGroup);
                    }
                    return;
                }
                handler.triggerSwap(gem, partner, matchGroup);
        }
    }

    private void trigger(EffectHandler handler, Gem gem, int color, int type, HashSet<Gem> set) {
        handler.trigger(gem, color, type, set);
    }

    /**
     * Stores the match data and retains the gem so it survives until execute releases it.
     */
    public void setup(Gem gem, int color, int type, HashSet<Gem> matchGroup) {
        this.color = color;
        this.type = type;
        this.matchGroup = matchGroup;
        int column = Board.toColumn(gem.getCenterX());
        int row = Board.toRow(gem.getCenterY());
        // Only a type 2 gem whose centre maps to a cell on the board starts that tile's delayed
        // move of 0.53 seconds.
        if (gem.getLevel().isOnBoard(column, row)) {
            if (gem.type == 2) {
                Tile tile = gem.getLevel().getTile(column, row);
                tile.moveWithDelay(0.53F, false);
            }
        }

        gem.retainRef();
        // Locked gems have flag 32 cleared as they enter resolution.
        if (GemUtil.isLockedGem(gem)) {
            gem.clearFlags(32);
        }

    }

    /**
     * super.reset also clears executed through restart, so a pooled instance runs again. Here
     * partner, color and type are cleared as well.
     */
    @Override
    public void reset() {
        super.reset();
        this.partner = null;
        this.color = 0;
        this.type = 0;
    }
}
