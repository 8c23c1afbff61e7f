package app.input;

/**
 * A text that the driver typed, with what it is for.
 */
public final class InputEntry {
    public final InputKind kind;
    public final String text;

    public InputEntry(InputKind kind, String text) {
        this.kind = kind;
        this.text = text;
    }
}
