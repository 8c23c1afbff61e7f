package chat;

import entries.EntryKey;

import java.util.List;
import java.util.Map;

import model.Address;

import payments.SubscriptionStatus;

/**
 * What a stored entry is kept under. A pay-gate message's entry is kept under the message's id,
 * the one of its fields that is read, which is also the address of the payment that the message
 * is about; a subscription's entry holds its two values, its status and whether it is hidden from
 * the driver. A conversation's entry holds its id, the owner it is filed under and whether it is
 * the owner's current one.
 */
public final class ChatEntryKey extends EntryKey {
    public final Object id;
    public final Object primaryValue;
    public final Object secondaryValue;
    public final SubscriptionStatus status;
    public final boolean hidden;
    public Address ownerId;
    public boolean current;
    /** Of a saved card's entry: whether a payment with the card asks for its CVV. */
    public boolean cvvRequired;
    /** Of a saved card's entry: the state of the last payment with it. */
    public app.payment.PaymentDetails details;
    /** Of a mobile-money operator's entry: the operator's name. */
    public String label;

    public ChatEntryKey(Object id, String chatId, String authorId, String kind, String text, long sentAt,
                        long editedAt, String state, String replyTo, String threadId, int flags,
                        List<String> attachments, Map<String, String> extras) {
        super(new Address((String) id), null, null, null);
        this.id = id;
        this.primaryValue = null;
        this.secondaryValue = null;
        this.status = null;
        this.hidden = false;
    }

    public ChatEntryKey(Object primaryValue, Object secondaryValue, SubscriptionStatus status, boolean hidden) {
        super(null, null, null, null);
        this.id = null;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.status = status;
        this.hidden = hidden;
    }

    public ChatEntryKey(Address id, Address ownerId, boolean current) {
        super(id, null, null, null);
        this.id = id;
        this.primaryValue = null;
        this.secondaryValue = null;
        this.status = null;
        this.hidden = false;
        this.ownerId = ownerId;
        this.current = current;
    }

    /**
     * Of a saved card's entry: the account that the card pays from (which it is kept under and
     * targets), and whether a payment with it asks for its CVV.
     */
    public ChatEntryKey(Address account, boolean cvvRequired) {
        super(account, null, null, account);
        this.id = account;
        this.primaryValue = null;
        this.secondaryValue = null;
        this.status = null;
        this.hidden = false;
        this.cvvRequired = cvvRequired;
    }
}
