package c.g.scene;

/**
 * Utility class for just managing
 * x and y values
 */
public class Pair<X, Y> {
    public final X first;
    public final Y second;

    public Pair(X x, Y y) {
        this.first = x;
        this.second = y;
    }
}
