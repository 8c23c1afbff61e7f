package features;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The wallets known to the app.
 */
public class WalletStore {
    public final Cache cache;

    public WalletStore(Observable updates) {
        this.cache = new Cache(updates);
    }

    /** The wallets by id, and the wallets that come later. */
    public static final class Cache {
        public final Observable source;
        public final Map<Object, Object> wallets = new ConcurrentHashMap<>();

        public Cache(Observable source) {
            this.source = source;
        }
    }
}
