package app.codes;

/**
 * The kinds of code, each found by its key.
 */
public enum CodeType {
    ;

    public final String key;

    CodeType(String key) {
        this.key = key;
    }
}
