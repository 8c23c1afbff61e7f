package app.upload;

import app.core.AppContext;
import app.file.FileRequest;
import app.flow.Flow;

/**
 * The flow that uploads the file that a request asks the driver for.
 */
public final class UploadFlow extends Flow {
    public final FileRequest request;

    public UploadFlow(AppContext context, FileRequest request) {
        super(context);
        this.request = request;
    }
}
