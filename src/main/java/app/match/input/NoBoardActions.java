/*
 * Do-nothing BoardActions: every query and swap returns false, and the selection methods ignore
 * their arguments.
 */
package app.match.input;

public class NoBoardActions implements BoardActions {
    /**
     * The class keeps no state, so one instance can serve every caller.
     */
    public static NoBoardActions NONE = new NoBoardActions();

    public NoBoardActions() {
    }

    @Override
    public boolean canSelect (int x, int y) {
        return false;
    }

    @Override
    public void select (int x, int y) {
    }

    @Override
    public void clearSelection () {
    }

    @Override
    public boolean isSelected (int x, int y) {
        return false;
    }

    @Override
    public boolean trySwap (int x1, int y1, int x2, int y2) {
        return false;
    }
}
