package mappers;

import java.util.Objects;
import java.util.function.Function;

import model.WalletBalance;

import wallet.ConnectionState;

/**
 * Kind 5 keeps a balance of the connection's entries when it is in the wallet's currency; another
 * gives null.
 */
public final class BalanceEntryMapper implements Function {
    public final int kind;
    public final ConnectionState state;
    public final WalletBalance balance;

    public BalanceEntryMapper(int kind, ConnectionState state, WalletBalance balance) {
        this.kind = kind;
        this.state = state;
        this.balance = balance;
    }

    @Override
    public Object apply(Object input) {
        WalletBalance entry = (WalletBalance) input;
        return Objects.equals(entry.currency, balance.currency) ? entry : null;
    }
}
