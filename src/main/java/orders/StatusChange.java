package orders;

import domain.ProfileKey;

import model.WalletBalance;

/**
 * A change of an order's status that the driver made, and the fee the driver agreed to pay for
 * it and the reason that the driver gave (a cancellation's; null when none).
 */
public class StatusChange {
    public final ProfileKey status;
    public final WalletBalance fee;
    public String reason;

    public StatusChange(ProfileKey status) {
        this(status, null);
    }

    public StatusChange(ProfileKey status, WalletBalance fee) {
        this.status = status;
        this.fee = fee;
    }
}
