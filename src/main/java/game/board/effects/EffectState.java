/*
 * Holds the mutable progress of one board effect run: stage, ring count and delay, timers, a bonus
 * counter, candidate gems and a pool of trail ids, with the board and pool fixed at construction.
 */
package game.board.effects;

import app.ingame.hud.GameBoard;
import game.gem.actor.Gem;
import app.effects.IdPool;
import com.badlogic.gdx.utils.Array;

public class EffectState {
    public GameBoard board;
    public int ring;
    public IdPool trailIds;
    public float ringTimer;
    public float popTimer;
    public float stepTimer;
    public float popElapsed;
    public Array<Gem> candidates;
    public int bonusCount;
    public float ringDelay;
    public int stage;

    public EffectState(GameBoard board) {
        this.board = board;
        this.trailIds = new IdPool();
    }

    /**
     * Restores start values; candidates becomes null and the existing id pool is emptied rather
     * than replaced.
     */
    public void reset() {
        this.stage = 0;
        this.ringDelay = 0.5F;
        this.bonusCount = 0;
        this.stepTimer = 0.0F;
        this.ringTimer = 0.2F;
        this.ring = 0;
        this.popTimer = 0.0F;
        this.popElapsed = 0.0F;
        this.candidates = null;
        this.trailIds.clear();
    }
}
