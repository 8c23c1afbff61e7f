package app.session;

import app.flow.ActiveFlow;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The state of the driver's session: the id that the driver selected (null while none is) and the
 * flow that the app showed last.
 */
public final class SessionState {
    public final AtomicReference<String> selectedId = new AtomicReference<>();
    public ActiveFlow lastFlow;
}
