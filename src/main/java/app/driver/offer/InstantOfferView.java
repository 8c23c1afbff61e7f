package app.driver.offer;

/**
 * The screen of an instant offer, where the driver bids on it (DriverInstantOfferActivity).
 */
public interface InstantOfferView {
}
