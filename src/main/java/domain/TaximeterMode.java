package domain;

/**
 * What the taximeter counts: time and mileage with the extra readings, or whole hours.
 */
public enum TaximeterMode {
    TIME_AND_MILEAGE,
    TIME_HOURLY
}
