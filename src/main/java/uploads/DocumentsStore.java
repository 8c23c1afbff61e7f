package uploads;

import doccache.DocumentsCache;
import docmodel.DocumentItem;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * The driver's documents: the cache of them, the uploader that sends a picked file to the server,
 * and the work that the store runs on its own.
 */
public class DocumentsStore {
    public final DocumentsCache cache;
    public final Uploader uploader;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public DocumentsStore(DocumentsCache cache, Uploader uploader) {
        this.cache = cache;
        this.uploader = uploader;
    }

    /** The documents, in the cache's order; a new list each call. */
    public ArrayList items() {
        return new ArrayList(cache.entries.values());
    }

    /** Sends a document's file to the server. */
    public interface Uploader {
        Completable upload(DocumentItem item, String file);
    }
}
