package font;

/**
 * A request for a typeface: the family by name, or null for the default family, with its weight
 * (100 to 1000), style (0 normal, 1 italic), which of bold and italic may be synthesized, and the
 * key of the cache that the resolved typeface goes into.
 */
public final class FontRequest {
    public static final int ITALIC = 1;

    public final String familyName;
    public final int weight;
    public final int style;
    public final int synthesis;
    public final Object cacheKey;

    public FontRequest(String familyName, int weight, int style, int synthesis, Object cacheKey) {
        this.familyName = familyName;
        this.weight = weight;
        this.style = style;
        this.synthesis = synthesis;
        this.cacheKey = cacheKey;
    }
}
