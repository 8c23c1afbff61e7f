package model;

import api.OrderInfo;

/**
 * The driver's rating of a finished order, with the tip given (null when none).
 */
public final class RatingRequest {
    public OrderInfo order;
    public int rating;
    public WalletBalance tips;
}
