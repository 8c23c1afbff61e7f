package debug;

import logging.Logger;

/**
 * Whether the app's debug mode is on; report logs a debug event with its details.
 */
public enum DebugState {
    ACTIVE,
    INACTIVE;

    public static final Logger LOGGER = Logger.forClass(DebugState.class);

    public static void report(String event, DebugDetails details) {
        LOGGER.warn(event + ": " + details.value);
    }
}
