package actions;

/**
 * What the rating presenter tells its view: the rating given, whether the tip details show, and
 * the order's payment.
 */
public enum RatingAction {
    SET_RATING,
    SHOW_DETAILS,
    SHOW_ORDER_PAYMENT_STATUS
}
