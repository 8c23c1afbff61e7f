package repository;

import domain.AccountInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.Address;

/**
 * Labels payment accounts for display.
 */
public class AccountLabels {
    public final LabelFormatter formatter = new LabelFormatter();
    /**
     * The payment accounts known to the driver, by their id.
     */
    public final Map<String, AccountInfo> accounts = new ConcurrentHashMap<>();

    /**
     * The known accounts at the addresses, in their order; an address with no account is skipped.
     */
    public Observable<AccountInfo> lookup(List<Address> addresses) {
        return Observable.defer(() -> {
            List<AccountInfo> found = new ArrayList<>();
            for (Address address : addresses) {
                AccountInfo account = accounts.get(address.id);
                if (account != null) {
                    found.add(account);
                }
            }
            return Observable.fromIterable(found);
        });
    }
}
