package game.board.action;

/**
 * Action that runs {@link #execute()} on its first step and then completes.
 */
public abstract class OnceAction extends c.c.a.u.a.a {

    public boolean executed;

    @Override
    public boolean a(float dt) {

        if (!executed) {
            execute();
            executed = true;
        }

        return true;
    }

    @Override
    public void b() {
        executed = false;
    }

    public abstract void execute();
}
