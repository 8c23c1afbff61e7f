package e8;

import docmodel.DocumentItem;

/**
 * One document of the driver's documents form, under its key: the driver's document
 * (docmodel.DocumentItem) under the form's name; its document is what the server asks of it.
 */
public final class PermissionEntry extends DocumentItem {
    public final Definition document;

    public PermissionEntry(String key, Definition document) {
        super(key, document);
        this.document = document;
    }
}
