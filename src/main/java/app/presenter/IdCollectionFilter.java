/*
 * Holds one collection and serves two stream roles: as a predicate it keeps search items whose
 * result address is in the collection, and as a mapping it turns any input into that same
 * collection.
 */
package app.presenter;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.Collection;

import location.Address;
import search.SearchItem;
import search.SearchResult;

public final class IdCollectionFilter implements Function, Predicate {
    public final Collection ids;

    public IdCollectionFilter(Collection ids) {
        this.ids = ids;
    }

    @Override
    public Object apply(Object id) {
        return ids;
    }

    @Override
    public boolean test(Object item) {
        Address contactPhone = ((SearchResult) ((SearchItem) item).value).address;
        return ids.contains(contactPhone);
    }
}
