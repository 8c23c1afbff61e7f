package app.pending;

import app.file.FileRequest;
import app.flow.Flow;

/**
 * A file request with the flow that uploads it.
 */
public final class PendingUpload {
    public final FileRequest request;
    public final Flow flow;

    public PendingUpload(FileRequest request, Flow flow) {
        this.request = request;
        this.flow = flow;
    }
}
