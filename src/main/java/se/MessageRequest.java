package se;

import model.WalletBalance;

/**
 * A money transfer to another driver: who gets it, the amount, and the message that goes with it.
 */
public final class MessageRequest extends protocol.Message {
    public String recipientId;
    public WalletBalance amount;
    public String message;
}
