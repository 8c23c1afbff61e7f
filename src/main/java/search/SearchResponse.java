package search;

import java.util.List;

import routing.GeocodeResult;

/**
 * The answer of a place search: the places found, best first, or null.
 */
public final class SearchResponse {
    public List<GeocodeResult> items;
}
