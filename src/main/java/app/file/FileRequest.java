package app.file;

/**
 * A request for a file from the driver, such as a document to upload.
 */
public final class FileRequest {
}
