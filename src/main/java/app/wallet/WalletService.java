package app.wallet;

import io.reactivex.rxjava3.core.Observable;

/**
 * The driver's wallet: follows the balances that the server reports and keeps the latest one.
 */
public final class WalletService {

    private volatile Object balance;

    public WalletService(Observable<?> balanceUpdates) {
        balanceUpdates.subscribe(value -> this.balance = value);
    }

    /**
     * The last balance reported, null before the first report.
     */
    public Object balance() {
        return balance;
    }
}
