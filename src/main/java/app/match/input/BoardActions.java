/*
 * Cell-coordinate input operations for selecting board cells and swapping two of them.
 */
package app.match.input;

public interface BoardActions {
    boolean canSelect(int x, int y);

    void select(int x, int y);

    void clearSelection();

    boolean isSelected(int x, int y);

    boolean trySwap(int x1, int y1, int x2, int y2);
}
