package domain;

/**
 * How a tariff takes the price multiplier: DISABLED ignores it, AUTO_FIXED_COST fixes the price.
 */
public enum MultiplierMode {
    DISABLED,
    AUTO_FIXED_COST
}
