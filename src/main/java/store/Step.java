package store;

import java.util.Collection;
import java.util.function.Consumer;

/**
 * One step of a store's refresh on its dao: kind 0 clears the rows, kind 1 inserts the given rows.
 */
public final class Step implements Consumer<Collection<?>> {

    public final Collection<Object> dao;
    public final int kind;

    public Step(Collection<Object> dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public void accept(Collection<?> rows) {
        if (kind == 0) {
            dao.clear();
        } else {
            dao.addAll(rows);
        }
    }
}
