package conversion;

import domain.Money;

import java.math.BigDecimal;

/**
 * Converts amounts in minor units (cents) into Money in whole units.
 */
public final class AmountConverter {

    private AmountConverter() {
    }

    public static Money toMoney(long minorUnits) {
        return new Money(BigDecimal.valueOf(minorUnits, 2));
    }
}
