package ui;

import java.util.HashMap;
import java.util.function.Function;

/**
 * The ride session's config: handlers that run first for the messages they are registered for.
 */
public final class ViewComponent {
    /** Handlers by message id; each returns true when it handled the message. */
    public final HashMap<Integer, Function<Object, Boolean>> handlers = new HashMap<>();
}
