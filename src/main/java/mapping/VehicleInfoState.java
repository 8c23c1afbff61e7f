/*
 * A BaseState built from a HandlerHost that adds three public handler slots, all null until a
 * caller assigns them.
 */
package mapping;

import handlers.FileHandler;
import handlers.Handler;
import handlers.HandlerHost;
import handlers.Listener;

import screens.BaseState;

public final class VehicleInfoState extends BaseState {
    public Listener dbHandler;
    public FileHandler fileHandler;
    public Handler storage;

    public VehicleInfoState(HandlerHost handlerHost) {
        super(handlerHost);
    }
}
