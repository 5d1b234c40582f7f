/*
 * Hint timing for a board. Only a switch from inactive to active resets cooldown to 0 and
 * hintDelay to 8, so repeating setActive(true) changes nothing.
 */
package game.board;

import app.ingame.hud.GameBoard;

public class HintTimer {
    public GameBoard board;
    public boolean active;
    public float cooldown;
    public float hintDelay;

    public HintTimer(GameBoard board) {
        this.board = board;
    }

    public void setActive(boolean active) {
        if (this.active != active && active) {
            this.cooldown = 0f;
            this.hintDelay = 8f;
        }
        this.active = active;
    }
}
