/*
 * Grants a one-time bonus chosen by the ordinal of the current game mode; any ordinal other than 1
 * or 2 leaves all state unchanged.
 */
package app.game.bonus;

import app.game.GameContext;
import app.level.loader.LevelLoader;
import game.board.action.OnceAction;
import game.gem.actor.GemUtil;
import game.state.GameSession;
import game.state.GameStateHolder;

public class TimeBonusAction extends OnceAction {


    @Override
    public void execute() {

        // branches on the ordinal of the current game mode
        int mode = GameContext.gameSession.currentMode.ordinal();
        switch (mode) {
            case 2:
                if (!GameStateHolder.gameOver) {
                    GameStateHolder.timeLeft += 5.0f;
                    // The added time is clamped to the goal value, so 58 seconds left with a goal
                    // of 60 becomes 63 and is then cut back to 60.
                    if (GameStateHolder.timeLeft > LevelLoader.instance.goalValue) {
                        GameStateHolder.timeLeft = LevelLoader.instance.goalValue;
                    }
                }
                break;
            case 1:
                GameSession.CampaignSession state = GameContext.gameSession.timeState;
                // Adds a fifth of the score for the current round.
                state.roundPoints += GemUtil.roundScore(state.round) * 0.2f;
                break;
        }

    }
}
