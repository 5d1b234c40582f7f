package game.board;

import app.ingame.hud.GameBoard;

public class BlinkTimer {
    public GameBoard target;
    public boolean active;
    public float elapsed;
    public float alpha;

    public BlinkTimer(GameBoard board) {
        this.target = board;
    }

    public void setActive(boolean active) {
        if (this.active != active && active) {
            this.elapsed = 0f;
            this.alpha = 8f;
        }
        this.active = active;
    }
}
