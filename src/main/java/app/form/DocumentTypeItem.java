/*
 * Row for the document type list: sameItem matches rows by type identity and contentsEqual by the
 * selected flag, so a diff sees a selection change as a content update of the same row.
 */
package app.form;

import app.core.DiffItem;
import app.domain.DocumentType;

public final class DocumentTypeItem extends DiffItem {
    public final DocumentType type;
    public final boolean selected;

    public DocumentTypeItem(DocumentType type, boolean selected) {
        this.type = type;
        this.selected = selected;
    }

    @Override
    public final boolean contentsEqual(DiffItem fieldValue) {
        return this.selected == ((DocumentTypeItem) fieldValue).selected;
    }

    @Override
    public final boolean sameItem(DiffItem fieldValue) {
        return this.type == ((DocumentTypeItem) fieldValue).type;
    }
}
