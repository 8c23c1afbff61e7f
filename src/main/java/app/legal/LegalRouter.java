package app.legal;

import app.core.AppContext;

/**
 * Opens the legal pages (documents, images and information) in its app context.
 */
public final class LegalRouter {
    public final AppContext appContext;

    public LegalRouter(AppContext appContext) {
        this.appContext = appContext;
    }
}
