/*
 * Holds two shared static fields, a started flag and a java.util.Timer, with no logic.
 */
package app.ads;

import java.util.Timer;

public class AdWatchScheduler {

    public static boolean started;
    public static Timer timer;
}
