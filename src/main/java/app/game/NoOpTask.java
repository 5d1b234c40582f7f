/*
 * Shared Runnable whose run does nothing, for places where a callback is required.
 */
package app.game;

public final class NoOpTask implements Runnable {

    public static final NoOpTask instance = new NoOpTask();

    @Override
    public final void run() {
    }

}
