package app.text;

import java.util.function.Supplier;

/**
 * The log line for a text from the server: kind 2 when it is queued, kind 3 when it is handled.
 */
public final class TextSupplier implements Supplier {
    public final String text;
    public final int kind;

    public TextSupplier(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 2 ? "onTextReceived: " + text : "onTextHandled: " + text;
    }
}
