package app.wallet;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.SingleSubject;

import java.util.Map;

/**
 * The driver's wallet: follows the balances that the server reports and keeps the latest one.
 */
public final class WalletService {

    private final Observable<?> balanceUpdates;
    private volatile Object balance;

    public WalletService(Observable<?> balanceUpdates) {
        this.balanceUpdates = balanceUpdates;
        balanceUpdates.subscribe(value -> this.balance = value);
    }

    /**
     * The last balance reported, null before the first report.
     */
    public Object balance() {
        return balance;
    }

    /**
     * Loads the wallet for an order with the query: the answer is the balance that the server
     * reports next.
     */
    public Single<Object> load(String orderId, Map<String, String> query) {
        SingleSubject<Object> answer = SingleSubject.create();
        balanceUpdates.firstOrError().subscribe(answer::onSuccess, answer::onError);
        return answer;
    }
}
