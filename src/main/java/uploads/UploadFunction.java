package uploads;

import docmodel.DocumentItem;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Uploads one document's picked file (kind 1, the only kind the documents screen uses). While it
 * runs the item is uploading; once sent, the file becomes the item's uploaded file and the item
 * is back in the cache unchanged.
 */
public final class UploadFunction implements Function {
    public final DocumentsStore store;
    public final int kind;

    public UploadFunction(DocumentsStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        DocumentItem item = (DocumentItem) value;
        String file = item.pendingFile;
        item.uploading = true;
        return store.uploader.upload(item, file)
                .doOnComplete(() -> {
                    item.file = file;
                    item.pendingFile = null;
                    item.changed = false;
                    store.cache.entries.put(item.key, item);
                })
                .doFinally(() -> item.uploading = false);
    }
}
