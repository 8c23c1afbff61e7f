package offer;

/**
 * The screen of a preorder offered to the driver.
 */
public interface PreorderOfferScreen {
}
