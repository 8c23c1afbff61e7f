package domain;

/**
 * A trip's settings: whether the driver may edit its cost.
 */
public final class TripSettings {
    public FeatureState costEditing;
}
