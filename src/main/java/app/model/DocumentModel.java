package app.model;

/**
 * A legal document that the document flow shows.
 */
public final class DocumentModel {
}
