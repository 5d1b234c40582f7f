/*
 * Four levels, each carrying a two-bit value; the declared order L, M, Q, H is not the order of
 * their bits.
 */
package codec.level;

public enum ErrorLevel {
    L(1),
    M(0),
    Q(3),
    H(2);

    public final int bits;

    ErrorLevel(int bits) {
        this.bits = bits;
    }
}
