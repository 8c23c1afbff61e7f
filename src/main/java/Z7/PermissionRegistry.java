package Z7;

import doccache.DocumentsCache;

/**
 * The documents of the form by key, in the order the server listed them: the documents' cache
 * under the form's name.
 */
public final class PermissionRegistry extends DocumentsCache {
}
