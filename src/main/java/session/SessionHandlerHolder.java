package session;

import android.os.Handler;

/**
 * The handler on whose thread a capture session delivers its callbacks.
 */
public final class SessionHandlerHolder {
    public final Handler handler;

    public SessionHandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
