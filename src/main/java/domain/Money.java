package domain;

import java.math.BigDecimal;

/**
 * An amount in whole currency units, as payment providers take it.
 */
public final class Money {
    public final BigDecimal value;

    public Money(BigDecimal value) {
        this.value = value;
    }
}
