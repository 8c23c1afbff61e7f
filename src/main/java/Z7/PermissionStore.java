package Z7;

import docmodel.DocumentItem;

import e8.PermissionEntry;

import io.reactivex.rxjava3.core.Completable;

import java.util.Collection;

import proto.DocumentUploadRequest;
import proto.DocumentsMessage;

import ui.ViewComponent;

import uploads.DocumentsStore;
import uploads.UploadFunction;

/**
 * The driver's documents under the documents form's name (the payout's documents store is the
 * same): what the server's last documents message listed, which it takes through the ride
 * session's config, and the uploads of their files through the session.
 */
public final class PermissionStore extends DocumentsStore {
    public final PermissionRegistry registry;

    public PermissionStore(ViewComponent config) {
        this(new PermissionRegistry(), config);
    }

    private PermissionStore(PermissionRegistry registry, ViewComponent config) {
        super(registry, (item, file) -> {
            DocumentUploadRequest upload = new DocumentUploadRequest();
            upload.key = item.key;
            upload.file = file;
            return config.session.request(upload).ignoreElement();
        });
        this.registry = registry;
        config.handlers.put(DocumentsMessage.ID, message -> {
            registry.entries.clear();
            for (DocumentItem sent : ((DocumentsMessage) message).documents) {
                PermissionEntry entry = new PermissionEntry(sent.key, sent.definition);
                entry.file = sent.file;
                registry.entries.put(entry.key, entry);
            }
            return true;
        });
    }

    public Collection<PermissionEntry> all() {
        return items();
    }

    /** Sends the entry's picked file; an entry without one has nothing to send. */
    public Completable send(PermissionEntry entry) {
        if (entry.pendingFile == null) {
            return Completable.complete();
        }
        return (Completable) new UploadFunction(this, 1).apply(entry);
    }
}
