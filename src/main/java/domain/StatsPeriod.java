package domain;

/**
 * The period of the driver's statistics.
 */
public enum StatsPeriod {
    DAY
}
