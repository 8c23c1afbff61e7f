package interactor;

import app.location.ItemRepository;

import docmodel.DocumentItem;

import uploads.DocumentsStore;

/**
 * What the documents screen works with: the driver's documents and the items that they belong
 * to.
 */
public final class DocumentsInteractor {
    public final DocumentsStore store;
    public final ItemRepository items;

    public DocumentsInteractor(DocumentsStore store, ItemRepository items) {
        this.store = store;
        this.items = items;
    }

    /**
     * Whether the documents can be saved: none is uploading, every required one that the driver
     * may change has a file, and, when onlyChanges is set, at least one was changed.
     */
    public boolean canSave(boolean onlyChanges) {
        boolean anyChanged = false;
        for (Object entry : store.items()) {
            DocumentItem item = (DocumentItem) entry;
            if (item.uploading) {
                return false;
            }
            if (item.definition.enabled && item.definition.required && item.file == null && item.pendingFile == null) {
                return false;
            }
            anyChanged |= item.changed;
        }
        return anyChanged || !onlyChanges;
    }
}
