package offer;

import app.driver.offer.PreorderOfferView;

/**
 * The screen of a preorder offered to the driver.
 */
public interface PreorderOfferScreen extends PreorderOfferView {
}
