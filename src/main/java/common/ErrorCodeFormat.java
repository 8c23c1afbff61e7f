package common;

/**
 * How a short error tag is written: its prefix, hex digits, and its end.
 */
public final class ErrorCodeFormat {
    public final String prefix;
    public final char end;

    public ErrorCodeFormat(String prefix, char end) {
        this.prefix = prefix;
        this.end = end;
    }
}
