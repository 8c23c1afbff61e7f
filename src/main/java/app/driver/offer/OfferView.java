/*
 * Offer host type that StateGetter indices 15 and 16 cast to.
 */
package app.driver.offer;

public interface OfferView extends OfferListener {
}
