package app.match.board;

import app.game.Dimensions;
import app.game.GameContext;
import app.ingame.hud.GameBoard;
import game.gem.actor.Gem;

import java.util.LinkedList;

public class EffectPool {
    public interface PooledItem extends c.c.a.v.u.a {
    }

    public static class PooledActor implements PooledItem {
        public Gem cell;

        @Override
        public void reset () {
            if (cell != null) {
                cell.setWidth(Dimensions.cellSize);
                cell.setHeight(Dimensions.cellSize);
            }
            cell = null;
        }
    }

    public static boolean physicsEnabled = ((c.c.a.p.a.q)GameContext.instance.getGameState().preferences).a.getBoolean("physics.enabled", true);

    public LinkedList<PooledItem> pool;

    public EffectPool (GameBoard board) {
        pool = new LinkedList();
    }
}
