package proto;

import java.util.List;

import protocol.Message;

/**
 * The driver's documents as the server holds them (each one's key, what it asks of the document and
 * the file uploaded for it), which it sends after the driver's sign-in.
 */
public final class DocumentsMessage extends Message {
    public static final int ID = 146;

    public List<docmodel.DocumentItem> documents;

    public DocumentsMessage() {
        id = ID;
    }
}
