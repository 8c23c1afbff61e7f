package app.flow;

import app.core.AppContext;
import app.model.DocumentModel;

/**
 * The flow that shows a legal document.
 */
public final class DocumentFlow extends Flow {
    public final DocumentModel document;

    public DocumentFlow(AppContext context, DocumentModel document) {
        super(context);
        this.document = document;
    }
}
