package app.driver.offer;

/**
 * The screen of an offer booked ahead, as the offer's getters read it (offer.PreorderOfferScreen).
 */
public interface PreorderOfferView extends OfferView {
}
