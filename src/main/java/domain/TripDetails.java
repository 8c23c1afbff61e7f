package domain;

/**
 * The details of a trip: its settings and its cost as the server knows it.
 */
public final class TripDetails {
    public TripSettings settings;
    public CostBreakdown costBreakdown;
}
