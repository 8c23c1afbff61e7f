package Q7;

import app.flow.PageFlow;

import presentation.PendingRedirect;

import ub.ScreenContext;

/**
 * The 3DS step of a top-up (presentation.PendingRedirect): the screen shows the page that the
 * driver confirms the payment on, and the server is told that the driver is sent there; the step
 * closes once the driver leaves the page. result: whether the server took the redirect, as
 * app.factory.MappingFunction 24 reads it.
 */
public final class ScreenInfo extends PageFlow {
    public final PendingRedirect redirect;
    public Object result = Boolean.FALSE;

    public ScreenInfo(ScreenContext context, PendingRedirect redirect) {
        super(context);
        this.redirect = redirect;
        redirect.completion.subscribe(() -> result = Boolean.TRUE, failure -> result = Boolean.FALSE);
    }

    /** The driver leaves the page. */
    @Override
    public void onAction(Object action) {
        close();
    }
}
