/*
 * When run, delivers what arrived to the observer held as the holder's primary: headers through
 * onHeaders, anything else as a MessageSource through onMessage.
 */
package call;

import app.dispatch.ResponseHolder;

import rpc.CallObserver;
import rpc.Headers;

/**
 * Tells a call's observer of what arrived: the headers, or each message waiting in a source.
 */
public final class ListenerTask implements Runnable {
    public final ResponseHolder listener;
    public final Object arrived;

    public ListenerTask(ResponseHolder listener, Object arrived) {
        this.listener = listener;
        this.arrived = arrived;
    }

    @Override
    public void run() {
        CallObserver observer = (CallObserver) listener.primary;
        // Headers are delivered once and the task ends.
        if (arrived instanceof Headers) {
            observer.onHeaders((Headers) arrived);
            return;
        }
        MessageSource source = (MessageSource) arrived;
        // Drains the source until next returns null, so every message waiting when the task runs
        // arrives in one pass, in the source's order.
        for (Object message = source.next(); message != null; message = source.next()) {
            observer.onMessage(message);
        }
    }
}
