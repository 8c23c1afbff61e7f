package tracing;

import java.io.Closeable;

/**
 * Stand-in for the call tracing library, which is off in a shipped app as it is here: a task is
 * begun and ended, and tags and links are taken, but nothing is recorded.
 */
public final class Trace {
    /** Ends the current task when closed. */
    public static final Closeable scope = () -> {
    };

    private Trace() {
    }

    public static void startTask() {
    }

    public static void attachTag() {
    }

    public static void linkIn() {
    }
}
