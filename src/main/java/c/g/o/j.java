package c.g.o;

/**
 * Holds two static h callbacks that other code assigns and reads.
 */
public class j {

    public static h a;
    public static h b;
}
