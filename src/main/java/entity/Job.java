package entity;

/**
 * A scheduled job of the driver: an order or an offer.
 */
public interface Job {
    JobType type();
}
