package types;

import java.util.Map;

/**
 * A value that the server sends as an int code. The first commit names none of the values yet, so
 * every code is unknown for now.
 */
public enum CodedValue {
    ;

    public final int code;

    /** Each value by its code; built on the first look-up and kept from then on. */
    public static Map codeMap;

    CodedValue(int code) {
        this.code = code;
    }
}
