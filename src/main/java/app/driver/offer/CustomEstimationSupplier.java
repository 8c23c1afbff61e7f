package app.driver.offer;

import commands.Command;
import commands.CommandType;
import commands.CustomCommand;
import commands.CustomCommandType;

import java.util.function.Supplier;

/**
 * Each get builds a new SET_CUSTOM_ESTIMATION command. For 5 minutes the value is 300000 ms.
 */
public final class CustomEstimationSupplier implements Supplier {
    public final long estimationMillis;

    public CustomEstimationSupplier(long estimationMillis) {
        this.estimationMillis = estimationMillis;
    }

    @Override
    public final Object get() {
        return new Command(CommandType.CUSTOM, new CustomCommand(CustomCommandType.SET_CUSTOM_ESTIMATION, this.estimationMillis));
    }
}
