package sync;

import app.domain.usecase.PayoutStream;

import id.SurfaceCallbackRegistry;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import model.Item;

import store.ItemStore;

/**
 * Keeps what a stream delivers, chosen by kind.
 */
public final class SyncTask implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public SyncTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 23:
                // An older page of transactions loaded from the server is kept with the others.
                ((SurfaceCallbackRegistry) target).archive((List) value);
                return;
            case 24:
                // The side menu's state, mapped from the connection and the pending offers.
                ((PayoutStream) target).payload = value;
                return;
            default: {
                // Kind 26: the store holds exactly the items of the list; an empty one clears it.
                ItemStore store = (ItemStore) target;
                store.items.clear();
                for (Object item : (List) value) {
                    store.items.put(((Item) item).id, (Item) item);
                }
            }
        }
    }
}
