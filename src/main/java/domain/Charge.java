package domain;

import payments.ChargeType;
import payments.WalletBalance;

/**
 * An extra charge of a tariff. In the tariff, price is its fixed part (or null); once worked out on
 * a price, it is the whole amount of the charge.
 */
public final class Charge {
    public final ChargeType type;
    public final ChargeDetails details;
    public final WalletBalance price;

    public Charge(ChargeType type, ChargeDetails details, WalletBalance price) {
        this.type = type;
        this.details = details;
        this.price = price;
    }
}
