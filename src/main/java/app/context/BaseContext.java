package app.context;

import funding.PaymentResult;

/**
 * A context in a chain; each one knows the context it was made from, null for the root. It is a
 * payment's result (a ZainCash payment's, app.wrap.WrapperContext, with the page that the driver
 * pays on).
 */
public class BaseContext extends PaymentResult {

    public final BaseContext parent;

    public BaseContext(BaseContext parent) {
        this.parent = parent;
    }
}
