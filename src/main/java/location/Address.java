package location;

import java.util.Objects;

/**
 * An address text; two addresses with the same text are equal.
 */
public final class Address implements java.io.Serializable {
    public final String text;

    public Address(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Address && Objects.equals(text, ((Address) other).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }
}
