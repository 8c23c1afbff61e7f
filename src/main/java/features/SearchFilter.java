package features;

import contacts.ContactsRepository;

import factories.ProviderAdapter;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

import text.Queries;

/**
 * Finds the drivers that money may be sent to (reached through source's chain) by a phone number
 * query. kind is the variant number that the screen passes.
 */
public final class SearchFilter {
    public final ProviderAdapter source;
    public final int kind;

    public SearchFilter(ProviderAdapter source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /** The drivers whose phone holds the normalized query; none for no query. */
    public Single search(String query) {
        String wanted = Queries.normalize(query);
        if (wanted == null) {
            return Single.just(new ArrayList());
        }
        Object link = source;
        while (link instanceof ProviderAdapter) {
            link = ((ProviderAdapter) link).delegate;
        }
        return ((ContactsRepository) link).contacts(wanted);
    }
}
