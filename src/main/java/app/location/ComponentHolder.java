/*
 * Keeps the SearchSource given at construction in a final field and has no other behavior.
 */
package app.location;

import sources.SearchSource;

public final class ComponentHolder {
    public final SearchSource source;

    public ComponentHolder(SearchSource source) {
        super();
        this.source = source;
    }
}
