/*
 * Maps gem type ids to effect handlers, filling the table lazily on the first lookup; only type 21
 * is registered, to a CoralHandler, and any other id yields null.
 */
package app.board.effects;

import java.util.HashMap;
import java.util.Map;

public class EffectRegistry {
    public static boolean initialized = false;

    public static Map<Integer, EffectHandler> handlers = new HashMap<>();

    public static EffectHandler getHandler(int type) {
        if (!initialized) {
            handlers.put(21, new CoralHandler());
            initialized = true;
        }
        if (handlers.containsKey(type)) {
            return handlers.get(type);
        } else {
            return null;
        }
    }
}
