package app.data.action;

import doccache.DocumentsCache;
import docmodel.DocumentItem;

import io.reactivex.rxjava3.functions.Action;

/**
 * Work run when its Completable is subscribed. Kind 2 writes a document (second) back into the
 * documents cache (first).
 */
public final class DeferredAction implements Action {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        DocumentItem item = (DocumentItem) second;
        ((DocumentsCache) first).entries.put(item.key, item);
    }
}
