/*
 * Drives the animated exchange of two gems with scene2d actions and returns itself to the libGDX
 * pool when done. swapCheckAction decides the outcome: if either gem is dying the swap ends as
 * failed, and a set swapping flag ends it as successful. Otherwise both gems animate to each
 * other's cell, their tiles exchange pieces, and revertAction runs after the first gem's motion.
 * Completion is reported through the static listener, which every instance shares and which must
 * be set before finishSwap runs.
 */
package app.match.board;

import app.assets.SoundManager;
import app.board.tile.Tile;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import game.gem.actor.Gem;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class SwapAnimator implements Pool.Poolable {
    public static SwapListener listener;
    public Gem firstPiece;
    public Gem secondPiece;
    public Action firstSwapAction;
    public Action secondSwapAction;
    public boolean swapping;
    public final Action swapCheckAction = new SwapCheckAction();
    public final Action revertAction = new RevertAction();
    public final Action idleAction = new IdleAction();

    public class SwapCheckAction extends Action {
        @Override
        public boolean act(float delta) {
            if (SwapAnimator.this.firstPiece.isDying() || SwapAnimator.this.secondPiece.isDying()) {
                SwapAnimator.this.finishSwap(false);
            } else if (SwapAnimator.this.swapping) {
                SwapAnimator.this.finishSwap(true);
            } else {
                SwapAnimator.this.firstPiece.setSwapping(false);
                SwapAnimator.this.firstPiece.setActivated(true);
                SwapAnimator.this.secondPiece.setSwapping(false);
                SwapAnimator.this.secondPiece.setActivated(true);
                // Only the first gem's sequence ends in revertAction, so the animator is freed
                // once, after that gem's move.
                SwapAnimator.this.firstSwapAction = Actions.sequence(SwapAnimator.createSwapAction(SwapAnimator.this.secondPiece.cell, true), SwapAnimator.this.revertAction);
                SwapAnimator.this.secondSwapAction = SwapAnimator.createSwapAction(SwapAnimator.this.firstPiece.cell, false);
                SwapAnimator.this.firstPiece.addAction(SwapAnimator.this.firstSwapAction);
                SwapAnimator.this.secondPiece.addAction(SwapAnimator.this.secondSwapAction);
                Tile firstTile = SwapAnimator.this.firstPiece.cell;
                Tile secondTile = SwapAnimator.this.secondPiece.cell;
                // The tiles exchange pieces at once, while the gems are still moving toward them
                // on screen.
                firstTile.setPiece(SwapAnimator.this.secondPiece);
                secondTile.setPiece(SwapAnimator.this.firstPiece);
            }
            return true;
        }
    }

    /**
     * Reads both pieces before Pools.free, because freeing calls reset, which nulls them.
     */
    public class RevertAction extends Action {
        @Override
        public boolean act(float delta) {
            SwapAnimator.this.firstPiece.setActivated(false);
            SwapAnimator.this.firstPiece.owner = null;
            SoundManager.playSound(58);
            SwapAnimator.this.secondPiece.setActivated(false);
            SwapAnimator.this.secondPiece.owner = null;
            SoundManager.playSound(58);
            Pools.free(SwapAnimator.this);
            return true;
        }
    }

    public class IdleAction extends Action {
        @Override
        public boolean act(float delta) {
            SwapAnimator.this.firstPiece.setActivated(false);
            SwapAnimator.this.secondPiece.setActivated(false);
            return true;
        }
    }

    public interface SwapListener {
        void onSwapCompleted(Gem first, Gem second, boolean z);

        void onSwapStarted(Gem first, Gem second, boolean z);
    }

    // Moves onto the target tile while scaling, then scales back to normal size
    public static Action createSwapAction(Tile target, boolean isFirstBeforeSecond) {
        // Movement lasts 0.17 s. The scale peaks at 0.085 s, and the delayed second scale brings
        // it back to 1 at 0.17 s, so both end together. The first gem grows to 1.11 and the second
        // shrinks to 0.9.
        float peakScale = isFirstBeforeSecond ? 1.11f : 0.9f;
        return Actions.parallel(Actions.moveTo(target.getX(), target.getY(), 0.17f, Interpolation.pow3), Actions.scaleTo(peakScale, peakScale, 0.085f, Interpolation.pow3Out), Actions.delay(0.085f, Actions.scaleTo(1.0f, 1.0f, 0.085f, Interpolation.pow3In)));
    }

    /**
     * Cancels the swap: snaps both gems back to their cells at normal size, removes their swap
     * actions and frees the animator; both pieces must be set.
     */
    public void release() {
        resetPiece(this.firstPiece);
        resetPiece(this.secondPiece);
        this.firstPiece.removeAction(this.firstSwapAction);
        this.secondPiece.removeAction(this.secondSwapAction);
        Pools.free(this);
    }

    public final void resetPiece(Gem piece) {
        piece.setSwapping(false);
        piece.setActivated(false);
        piece.owner = null;
        if (piece.cell != null) {
            piece.setX(piece.cell.getX());
            piece.setY(piece.cell.getY());
        }
        piece.setScale(1.0f);
    }

    /**
     * Notifies the listener before Pools.free, since freeing runs reset and hands the animator
     * back for reuse.
     */
    public final void finishSwap(boolean success) {
        this.firstPiece.setSwapping(false);
        this.firstPiece.owner = null;
        this.secondPiece.setSwapping(false);
        this.secondPiece.owner = null;
        listener.onSwapCompleted(this.firstPiece, this.secondPiece, success);
        Pools.free(this);
    }

    @Override
    public void reset() {
        this.firstPiece = null;
        this.secondPiece = null;
        this.firstSwapAction = null;
        this.secondSwapAction = null;
        this.swapping = false;
    }
}
