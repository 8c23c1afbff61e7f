package payments;

import java.util.Objects;

/**
 * A currency by its ISO 4217 code. Equal codes make equal currencies, even as separate instances.
 */
public final class Currency {

    public static final Currency USD = new Currency("USD");

    public final String code;

    public Currency(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Currency && Objects.equals(code, ((Currency) other).code);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }

    @Override
    public String toString() {
        return code;
    }
}
