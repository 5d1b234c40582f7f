package game.board.effects;

import app.ingame.hud.GameBoard;
import game.gem.actor.Gem;
import app.effects.IdPool;
import com.badlogic.gdx.utils.Array;

public class EffectState {
    public GameBoard board;
    public int count;
    public IdPool timeline;
    public float speed;
    public float offset;
    public float timer;
    public float alpha;
    public Array<Gem> pieces;
    public int phase;
    public float duration;
    public int index;

    public EffectState(GameBoard board) {
        this.board = board;
        this.timeline = new IdPool();
    }

    public void reset() {
        this.index = 0;
        this.duration = 0.5F;
        this.phase = 0;
        this.timer = 0.0F;
        this.speed = 0.2F;
        this.count = 0;
        this.offset = 0.0F;
        this.alpha = 0.0F;
        this.pieces = null;
        this.timeline.clear();
    }
}
