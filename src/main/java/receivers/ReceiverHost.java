/*
 * A BaseState built from a HandlerHost that adds five public slots for a listener, settings and
 * three handlers, all null until a caller assigns them.
 */
package receivers;

import handlers.Handler;
import handlers.HandlerHost;
import handlers.Listener;
import handlers.Settings;

import screens.BaseState;

public final class ReceiverHost extends BaseState {
    public Listener listener;
    public Settings settings;
    public Handler customInputs;
    public Handler amountHandler;
    public Handler xmlHandler;

    public ReceiverHost(HandlerHost handlerHost) {
        super(handlerHost);
    }
}
