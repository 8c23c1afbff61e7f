package logging;

/**
 * Levels of log messages, lowest first.
 */
public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
