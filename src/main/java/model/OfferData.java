package model;

/**
 * The offers, as their source publishes them.
 */
public final class OfferData {
}
