package domain;

import model.JobKey;

/**
 * The details of a trip: its settings and its cost as the server knows it.
 */
public final class TripDetails {
    /** The trip's id, which its offers and orders carry. */
    public String id;
    public TripSettings settings;
    public CostBreakdown costBreakdown;
    /** The key of the trip's job, which payments for the trip name. */
    public JobKey jobKey;
}
