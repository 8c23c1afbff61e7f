/*
 * Maps each document entry to the store's upload work, so that a stream of entries can be turned
 * into completables. The store completes at once for an entry with no picked file.
 */
package Z7;

import e8.PermissionEntry;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Per-entry work of the documents store; variant 1 sends the entry's file.
 */
public final class PermissionAction implements Function<Object, CompletableSource> {
    public final PermissionStore store;
    public final int variant;

    public PermissionAction(PermissionStore store, int variant) {
        this.store = store;
        this.variant = variant;
    }

    @Override
    public CompletableSource apply(Object entry) {
        // Only the default branch exists, so the variant does not change the result.
        switch (variant) {
            default:
                return store.send((PermissionEntry) entry);
        }
    }
}
