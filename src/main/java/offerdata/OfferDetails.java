package offerdata;

import model.WalletBalance;

import protocol.OrderInfo;

/**
 * What an offer screen shows of an offer.
 */
public interface OfferDetails {

    OrderInfo orderInfo();

    Route route();

    /** The driver's wallet balance; null when the offer gives none. */
    WalletBalance walletBalance();

    Boolean confirmed();
}
