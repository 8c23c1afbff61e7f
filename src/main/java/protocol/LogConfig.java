package protocol;

import logging.LogLevel;

/**
 * The level from which the protocol's messages are logged.
 */
public final class LogConfig {
    public static volatile LogLevel level = LogLevel.INFO;

    private LogConfig() {
    }
}
