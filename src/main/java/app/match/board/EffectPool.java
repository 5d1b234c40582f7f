/*
 * Holds a list of poolable effect items and a static physics flag read once from the game
 * preferences, true when the key is unset.
 */
package app.match.board;

import app.game.Dimensions;
import app.game.GameContext;
import app.ingame.hud.GameBoard;
import game.gem.actor.Gem;
import com.badlogic.gdx.utils.Pool;

import java.util.LinkedList;

public class EffectPool {
    public interface PooledItem extends Pool.Poolable {
    }

    public static class PooledActor implements PooledItem {
        public Gem piece;

        @Override
        public void reset () {
            // Restores the gem to one cell in width and height before dropping the reference, so a
            // reused actor starts from the standard size.
            if (piece != null) {
                piece.setWidth(Dimensions.cellSize);
                piece.setHeight(Dimensions.cellSize);
            }
            piece = null;
        }
    }

    public static boolean physicsEnabled = GameContext.instance.getGameState().prefs.getBoolean("physics.enabled", true);

    public LinkedList<PooledItem> pool;

    public EffectPool (GameBoard board) {
        pool = new LinkedList();
    }
}
