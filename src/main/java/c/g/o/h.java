package c.g.o;

/**
 * Single-method callback taking a sku string.
 */
public interface h {

    void a(String sku);
}
