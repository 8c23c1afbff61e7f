package textutil;

import java.util.Objects;

/**
 * A text that a screen hands its presenter, such as what the driver typed. Equal texts make equal
 * values.
 */
public final class TextValues {
    public final String text;

    private TextValues(String text) {
        this.text = text;
    }

    public static TextValues of(String text) {
        return new TextValues(text);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextValues && Objects.equals(text, ((TextValues) other).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }
}
