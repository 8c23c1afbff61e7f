package Z7;

import e8.PermissionEntry;

/**
 * Tells whether a document of the form is complete: a required one needs a file, uploaded or picked.
 */
public final class PermissionChecker {

    public boolean isComplete(PermissionEntry entry) {
        return !entry.document.required || entry.file != null || entry.pendingFile != null;
    }
}
