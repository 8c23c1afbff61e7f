package features;

import contacts.ContactsRepository;

import entity.Contact;

import factories.ProviderAdapter;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import text.Queries;

/**
 * Finds people in the phone's contacts (reached through source's chain) by a phone number query.
 * kind is the variant number that the screen passes.
 */
public final class SearchFilter {
    public final ProviderAdapter source;
    public final int kind;

    public SearchFilter(ProviderAdapter source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    /** The contacts whose normalized phone contains the normalized query; none for no query. */
    public Single search(String query) {
        return Single.fromCallable(() -> {
            List found = new ArrayList();
            String wanted = Queries.normalize(query);
            if (wanted == null) {
                return found;
            }
            Object link = source;
            while (link instanceof ProviderAdapter) {
                link = ((ProviderAdapter) link).delegate;
            }
            for (Object item : ((ContactsRepository) link).contacts()) {
                String phone = Queries.normalize(((Contact) item).phone);
                if (phone != null && phone.contains(wanted)) {
                    found.add(item);
                }
            }
            return found;
        });
    }
}
