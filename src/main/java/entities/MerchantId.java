package entities;

import java.util.Objects;

/**
 * A merchant's id; equal ids name the same merchant.
 */
public final class MerchantId {
    public final String value;

    public MerchantId(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MerchantId && Objects.equals(value, ((MerchantId) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
