package channels;

import domain.AccountInfo;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;
import java.util.NoSuchElementException;

import messages.ResponseBody;

import model.Address;

import state.CombinedState;

import updates.ConfigUpdate;

/**
 * Kind 6 picks, from the accounts looked up, the one at the address; none there is an error. Kind
 * 3 lets through the session's payment updates about the payment at the address, kind 1 the
 * favorites' config changes at the address, kind 0 the channel's statuses cached for the address.
 * Kind 5 pairs the address's status with its selection.
 */
public final class ChannelMatcher implements Function, Predicate, BiFunction {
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

    @Override
    public boolean test(Object update) {
        if (kind == 0) {
            return address.equals(((CombinedState) update).other);
        }
        if (kind == 1) {
            // A change of the favorites' configs: only the one at the address passes.
            return address.equals(((ConfigUpdate) update).address);
        }
        return address.equals(((ResponseBody) update).address);
    }

    /** Kind 5: the status (value) with the selection that came with it (other). */
    @Override
    public Object apply(Object status, Object selection) {
        return new CombinedState(status, selection);
    }
}
