package model;

/**
 * The details of an offer.
 */
public final class OfferDetails {
}
