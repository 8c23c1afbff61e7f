package wallet;

import java.util.ArrayList;

/**
 * The state of the wallet's connection: the balances that it holds, one a currency (null before
 * any arrive).
 */
public final class ConnectionState {
    public final ArrayList entries;

    public ConnectionState(ArrayList entries) {
        this.entries = entries;
    }
}
