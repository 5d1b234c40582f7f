package app.board.effects;

import java.util.HashMap;
import java.util.Map;

public class EffectRegistry {
    public static boolean initialized = false;

    public static Map<Integer, EffectHandler> handlers = new HashMap<>();

    public static EffectHandler getHandler(int index) {
        if (!initialized) {
            handlers.put(21, new BoosterHandler());
            initialized = true;
        }
        if (handlers.containsKey(index)) {
            return handlers.get(index);
        } else {
            return null;
        }
    }
}
