package model;

import java.util.List;

import domain.ProfileRecord;

import protocol.Message;

/**
 * The driver's subscription as the server sends it (message 409): its plan's name, price and
 * period, the dates that it runs from and until (epoch milliseconds) and the payments made for it;
 * and the two entries of the session's list that it refers to (primary and secondary, by key), either
 * of which may be missing (null).
 */
public final class PlaceRecord extends Message {
    public ProfileRecord primaryProfile;
    public ProfileRecord secondaryProfile;
    public String name;
    public WalletBalance price;
    public String period;
    public long startDate;
    public long endDate;
    public List<Payment> payments;

    public PlaceRecord() {
        id = 409;
    }

    /** A payment for the subscription: when it was made and what it came to. */
    public static final class Payment implements java.io.Serializable {
        public final long time;
        public final WalletBalance amount;

        public Payment(long time, WalletBalance amount) {
            this.time = time;
            this.amount = amount;
        }
    }
}
