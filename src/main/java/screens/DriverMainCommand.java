package screens;

import app.action.TypedPayload;

import java.util.function.BiFunction;

/**
 * A command that the driver's main screen is given: what to change, and the value to show.
 */
public final class DriverMainCommand extends TypedPayload {
    /** The main screen's command factory. */
    public static final BiFunction<Object, Object, Object> FACTORY = (type, value) -> new DriverMainCommand((DriverMainEvent) type, value);

    public DriverMainCommand(DriverMainEvent type, Object value) {
        super(type, value);
    }
}
