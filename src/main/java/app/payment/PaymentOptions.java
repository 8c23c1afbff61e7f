package app.payment;

import app.payment.types.PaymentChannel;

import groups.GroupItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The payment options loaded for one account, known by their id: the methods it can pay with, and
 * each channel's accounts by the key of the account that pays.
 */
public final class PaymentOptions extends GroupItem implements java.io.Serializable {

    public final String id;
    /** The payment methods (payments.PaymentMethodKind) of the account. */
    public List methods;
    /** By channel: a map from the paying account's key to the addresses that the channel pays to. */
    public Map<PaymentChannel, Map<String, ArrayList>> channels;

    public PaymentOptions(String id) {
        this.id = id;
    }

    /** The addresses of the channel for the paying account; null when there are none. */
    public ArrayList forChannel(PaymentChannel channel, String accountKey) {
        Map<String, ArrayList> accounts = channels != null ? channels.get(channel) : null;
        return accounts != null ? accounts.get(accountKey) : null;
    }
}
