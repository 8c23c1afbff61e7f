/*
 * Adds no behaviour of its own; the constructor passes the parent ChildManager to PageManager.
 */
package app.documents;

import app.bridge.PageManager;
import app.child.ChildManager;

/**
 * Opens the documents page.
 */
public final class DocumentsManager extends PageManager {
    public DocumentsManager(ChildManager parent) {
        super(parent);
    }
}
