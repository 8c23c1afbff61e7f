package app.flow;

import app.core.AppContext;

/**
 * The flow that shows the driver a notice.
 */
public final class NoticeFlow extends Flow {

    public NoticeFlow(AppContext context) {
        super(context);
    }
}
