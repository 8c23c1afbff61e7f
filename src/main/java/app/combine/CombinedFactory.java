package app.combine;

import Z7.PermissionChecker;
import Z7.PermissionStore;

import app.delegation.DelegatingFactory;

import com.google.firebase.inject.Provider;

/**
 * Gathers the values of its sources, in order, into one array; but for the root component's pair
 * that the documents form takes (LogoutScreen), which share one source and whose constructors take
 * the sources' own types: two DelegatingFactory sources make the documents' store, a
 * DelegatingFactory and a plain Provider make the check of the store's entries. The store takes the
 * driver's documents through the first source, the ride session's config (the other is the same
 * config as its connectivity); the check reads nothing of its sources.
 */
public final class CombinedFactory implements Provider {
    /** What get() makes: the sources' values, the documents' store or their check. */
    private static final int VALUES = 0;
    private static final int STORE = 1;
    private static final int CHECKER = 2;

    public final Provider[] sources;
    public final int id;
    public final int kind;

    public CombinedFactory(Provider first, Provider second, Provider third, int id) {
        this.sources = new Provider[]{first, second, third};
        this.id = id;
        this.kind = VALUES;
    }

    public CombinedFactory(Provider first, Provider second) {
        this(first, second, VALUES);
    }

    /** The documents' store. */
    public CombinedFactory(DelegatingFactory first, DelegatingFactory second) {
        this(first, second, STORE);
    }

    /** The check of the documents' entries. */
    public CombinedFactory(DelegatingFactory first, Provider second) {
        this(first, second, CHECKER);
    }

    private CombinedFactory(Provider first, Provider second, int kind) {
        this.sources = new Provider[]{first, second};
        this.id = -1;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == STORE) {
            return new PermissionStore((ui.ViewComponent) sources[0].get());
        }
        if (kind == CHECKER) {
            return new PermissionChecker();
        }
        Object[] values = new Object[sources.length];
        for (int i = 0; i < sources.length; i++) {
            values[i] = sources[i].get();
        }
        return values;
    }
}
