package prefs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

/**
 * The values read from the preferences on disk, kept in memory once read.
 */
public final class DiskCache {
    public static final Logger logger = Logger.forClass(DiskCache.class);
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    private DiskCache() {
    }
}
