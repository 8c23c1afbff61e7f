package proto;

import protocol.Message;

/**
 * Sends the server a file picked for one of the driver's documents: the document's key and the file.
 */
public final class DocumentUploadRequest extends Message {
    public String key;
    public String file;
}
