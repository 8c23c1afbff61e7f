package d8;

import Z7.PermissionChecker;
import Z7.PermissionStore;

import e8.PermissionEntry;

/**
 * The documents form's store and the check of its entries.
 */
public final class PermissionHelper {
    public final PermissionStore store;
    public final PermissionChecker checker;

    public PermissionHelper(PermissionStore store, PermissionChecker checker) {
        this.store = store;
        this.checker = checker;
    }

    /**
     * Whether the form may be saved: every document is complete, and when changedOnly is set at
     * least one has a file picked.
     */
    public boolean isValid(boolean changedOnly) {
        boolean changed = false;
        for (Object document : store.registry.entries.values()) {
            PermissionEntry entry = (PermissionEntry) document;
            if (!checker.isComplete(entry)) {
                return false;
            }
            changed |= entry.pendingFile != null;
        }
        return !changedOnly || changed;
    }
}
