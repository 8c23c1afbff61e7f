package holder;

import io.reactivex.rxjava3.core.Completable;

import store.Step;

/**
 * Holds a data store.
 */
public final class StoreHolder {

    public final Store store;

    public StoreHolder(Store store) {
        this.store = store;
    }

    /**
     * A store of rows, kept in its dao, which refresh replaces with fresh rows from the server.
     */
    public interface Store {
        java.util.Collection<Object> getDao();

        /**
         * Fetches fresh rows, then runs clear on the dao and insert with the fresh rows.
         */
        Completable refresh(Step clear, Step insert);
    }
}
