package doccache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The driver's documents as last known, by key, in the order they were added.
 */
public class DocumentsCache {
    public final Map<String, Object> entries = new LinkedHashMap<>();
}
