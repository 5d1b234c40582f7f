/*
 * Lazily creates one shared hub whose HashSet holds each distinct listener once.
 */
package app.board.tile;

import java.util.HashSet;

public class ObserverHub {

    public static ObserverHub instance;
    public HashSet<Listener> listeners = new HashSet<>();

    public static ObserverHub getInstance() {
        if (instance == null)
            instance = new ObserverHub();
        return instance;
    }
}
