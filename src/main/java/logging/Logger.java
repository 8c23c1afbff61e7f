/*
 * Writes messages to android.util.Log under a tag that is fixed at construction. Many aliases lead
 * to a few paths: the methods that take a LogLevel all end in log(LogLevel, Throwable, Object),
 * and the pattern methods build their text with format, which fills the "{}" markers in order.
 * Several names write at levels other than the name suggests, so check the Log call in each method
 * before relying on it.
 */
package logging;

import android.util.Log;

/**
 * Writes log messages under a tag to the platform log.
 */
public final class Logger {
    /**
     * This tag is passed to every Log call. forClass uses the simple name, so two classes with the
     * same simple name in different packages log under the same tag.
     */
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger forClass(Class<?> type) {
        return new Logger(type.getSimpleName());
    }

    public static Logger getLogger(Class<?> type) {
        return forClass(type);
    }

    public void warning(String message) {
        warn(message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void warn(String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public void error(Throwable error) {
        // getMessage may return null. String.valueOf turns null into the text "null", so Log.e
        // always receives a string.
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void logError(Throwable error) {
        error(error);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public void log(String message) {
        Log.i(tag, message);
    }

    /**
     * This two-argument log writes at error level, while log(String) above writes at info level.
     */
    public void log(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Logs a note worth attention that is not a fault. */
    public void notice(String message) {
        // This writes at warn level, the same level as warn(String).
        Log.w(tag, message);
    }

    public void logMessage(LogLevel level, Throwable error, String message) {
        log(level, error, message);
    }

    /** Logs the pattern at the level with each "{}" replaced by the next argument. */
    /** As logMessage. */
    public void report(LogLevel level, Throwable error, String message) {
        logMessage(level, error, message);
    }

    public void logFormat(LogLevel level, Throwable error, String pattern, Object... args) {
        log(level, error, format(pattern, args));
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void w(Throwable error) {
        Log.w(tag, error);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    /**
     * Logs the pattern with each "{}" replaced by the next argument, in order.
     */
    public void info(String pattern, Object... args) {
        Log.i(tag, format(pattern, args));
    }

    public void error(String pattern, Object... args) {
        Log.e(tag, format(pattern, args));
    }

    /**
     * Worked example: the pattern "a {} b {}" with the arguments 1 and 2. The first marker is
     * found at index 2, so "a 1" is appended and from becomes 4. The next marker is found at index
     * 7, so " b 2" is appended and from becomes 9. The empty tail is then added, giving "a 1 b 2".
     */
    private static String format(String pattern, Object[] args) {
        StringBuilder text = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = pattern.indexOf("{}", from);
            // If there are more arguments than markers, the extra arguments are dropped. If there
            // are fewer arguments, the remaining markers stay in the text as a literal "{}"
            // through the final substring. A null argument is appended as "null".
            if (at < 0) {
                break;
            }
            text.append(pattern, from, at).append(arg);
            from = at + 2;
        }
        return text.append(pattern.substring(from)).toString();
    }

    /**
     * Reports a fault that the app recovered from: it is logged as an error.
     */
    public void report(Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }

    public void report(String message) {
        Log.e(tag, message);
    }

    public void report(String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void log(LogLevel level, Throwable error, Object message) {
        String text = String.valueOf(message);
        // A null level makes this switch throw a NullPointerException. ERROR and any level not
        // listed reach the default case and log at error level.
        switch (level) {
            case TRACE:
                Log.v(tag, text, error);
                break;
            case DEBUG:
                Log.d(tag, text, error);
                break;
            case INFO:
                Log.i(tag, text, error);
                break;
            case WARN:
                Log.w(tag, text, error);
                break;
            default:
                Log.e(tag, text, error);
                break;
        }
    }
}
