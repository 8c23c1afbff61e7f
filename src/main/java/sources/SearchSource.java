package sources;

/**
 * The source of place searches.
 */
public class SearchSource {
}
