package factories;

import java.util.function.Supplier;

import messaging.Texts;

/**
 * Gives one text of the app's strings, chosen by kind: 1 is the web action's label.
 */
public final class StringFactory implements Supplier {
    public final Texts strings;
    public final int kind;

    public StringFactory(Texts strings, int kind) {
        this.strings = strings;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 1:
                return strings.webActionText();
            default:
                throw new IllegalArgumentException("No text of kind " + kind);
        }
    }
}
