package app.session;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The state of the driver's session: the id that the driver selected (null while none is).
 */
public final class SessionState {
    public final AtomicReference<String> selectedId = new AtomicReference<>();
}
