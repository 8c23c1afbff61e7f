package phonecodes;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The flag of each phone region, and the regions' names in the default locale, cached with that
 * locale.
 */
public final class RegionCodeCache {
    /** The cache in use, made on first use. */
    public static RegionCodeCache current;
    public static Locale cachedLocale;
    public static final HashMap<String, String> displayNames = new HashMap<>();

    /** Flag drawable by region code. */
    public final Map<String, Integer> flags;

    public RegionCodeCache(Map<String, Integer> flags) {
        this.flags = flags;
    }
}
