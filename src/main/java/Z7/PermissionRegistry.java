package Z7;

import e8.PermissionEntry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The documents of the form by key, in the order the server listed them.
 */
public final class PermissionRegistry {
    public final Map<String, PermissionEntry> entries = new LinkedHashMap<>();
}
