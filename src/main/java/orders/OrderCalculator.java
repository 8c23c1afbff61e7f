package orders;

import model.WalletBalance;

import session.SessionEvent;

/**
 * What an order comes to.
 */
public final class OrderCalculator {

    private OrderCalculator() {
    }

    /** The fare and the tip together, in minor units; a missing part counts as nothing. */
    public static Long totalPrice(SessionEvent order) {
        return amount(order.fare()) + amount(order.tip());
    }

    private static long amount(WalletBalance balance) {
        return balance == null || balance.amount == null ? 0L : balance.amount;
    }
}
