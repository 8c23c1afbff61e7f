package domain;

/**
 * Whether a feature is on for a trip.
 */
public enum FeatureState {
    ENABLED,
    DISABLED
}
