package channels;

import domain.AccountInfo;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.NoSuchElementException;

import model.Address;

/**
 * Kind 6 picks, from the accounts looked up, the one at the address; none there is an error.
 */
public final class ChannelMatcher implements Function {
    public final Address address;
    public final int kind;

    public ChannelMatcher(Address address, int kind) {
        this.address = address;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        for (Object item : (List) input) {
            AccountInfo account = (AccountInfo) item;
            if (address.id.equals(account.accountId)) {
                return account;
            }
        }
        throw new NoSuchElementException("No account at " + address);
    }
}
