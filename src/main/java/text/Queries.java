package text;

/**
 * Search queries as the searches compare them.
 */
public final class Queries {

    private Queries() {
    }

    /**
     * The query without blanks, dashes, dots and brackets, so "+1 (555) 010-0" and "+15550100"
     * are one query; null for null or for what leaves nothing.
     */
    public static String normalize(String query) {
        if (query == null) {
            return null;
        }
        String normalized = query.replaceAll("[\\s\\-.()]", "");
        return normalized.isEmpty() ? null : normalized;
    }
}
