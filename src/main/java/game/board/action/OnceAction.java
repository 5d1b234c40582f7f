package game.board.action;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Action that runs {@link #execute()} on its first step and then completes.
 */
public abstract class OnceAction extends Action {

    public boolean executed;

    @Override
    public boolean act(float dt) {

        if (!executed) {
            execute();
            executed = true;
        }

        return true;
    }

    @Override
    public void restart() {
        executed = false;
    }

    public abstract void execute();
}
