package offerdata;

import model.WalletBalance;

import orders.OrderSummary;

import protocol.OrderInfo;

/**
 * An offer made to the driver, as the offer screens show it. details holds a
 * protocol.RemoveRequest (its surcharge) or null; rating is the passenger's, null when unknown.
 */
public class Offer implements OfferDetails, OrderSummary {
    public OrderInfo orderInfo;
    public Route route;
    public WalletBalance walletBalance;
    public Boolean confirmed;
    public double multiplier = 1.0;
    public Object details;
    public Object pickupPoint;
    public String arrivalText;
    public Double rating;

    @Override
    public OrderInfo orderInfo() {
        return orderInfo;
    }

    @Override
    public Route route() {
        return route;
    }

    @Override
    public WalletBalance walletBalance() {
        return walletBalance;
    }

    @Override
    public Boolean confirmed() {
        return confirmed;
    }

    /** The price multiplier of the offer; 1.0 when there is none. */
    public double multiplier() {
        return multiplier;
    }

    @Override
    public Object pickupPoint() {
        return pickupPoint;
    }

    @Override
    public String arrivalText() {
        return arrivalText;
    }
}
