package model;

import api.OrderInfo;

import protocol.Message;

/**
 * The driver's rating of a finished order, with the tip given (null when none).
 */
public final class RatingRequest extends Message {
    public OrderInfo order;
    public int rating;
    public WalletBalance tips;
}
