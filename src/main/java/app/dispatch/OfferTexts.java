package app.dispatch;

import addresses.AddressResolver;

import app.imaging.FareInfo;

import core.ResolvedAddress;

import formatters.ValueFormatter;

import formatting.DistanceFormatter;

import localization.OrderTexts;

import messaging.Texts;

import model.WalletBalance;

import offerdata.Offer;
import offerdata.OfferDetails;

import orders.OrderSummary;

import java.util.Currency;
import java.util.Locale;

/**
 * The lines of an offer screen that are made of several values of the offer.
 */
public final class OfferTexts {

    private OfferTexts() {
    }

    /** The passenger's rating with one decimal, "4.8"; null when the offer has none. */
    public static FareInfo fareInfo(Offer offer, OrderTexts texts) {
        return offer.rating == null ? null : new FareInfo(String.format(Locale.ROOT, "%.1f", offer.rating));
    }

    /**
     * The pickup line: the distance to the pickup and its address, "1.2 km · Main St 5"; the address
     * alone when the distance is not known; null when the pickup has no address.
     */
    public static String formatAddress(OfferDetails offer, AddressResolver resolver, Texts strings, DistanceFormatter units) {
        ResolvedAddress pickup = resolver.resolve(((OrderSummary) offer).pickupPoint());
        if (pickup == null) {
            return null;
        }
        Long distance = offer.route().pickupDistance;
        return distance == null ? pickup.text() : units.format(distance, true) + " · " + pickup.text();
    }

    /** The driver's wallet balance in whole units of its currency, "1,250 EUR" for 125000 cents. */
    public static String walletText(OfferDetails offer, ValueFormatter formatter) {
        WalletBalance balance = offer.walletBalance();
        int digits = Math.max(Currency.getInstance(balance.currency).getDefaultFractionDigits(), 0);
        return formatter.format(balance.amount / (long) Math.pow(10, digits)) + " " + balance.currency;
    }
}
