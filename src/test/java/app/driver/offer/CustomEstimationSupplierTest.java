package app.driver.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import commands.Command;
import commands.CommandType;
import commands.CustomCommand;
import commands.CustomCommandType;

import org.junit.Test;

public class CustomEstimationSupplierTest {

    @Test
    public void eachGetBuildsACustomEstimationCommandWithTheMillis() {
        CustomEstimationSupplier supplier = new CustomEstimationSupplier(5 * 60000L);
        Command command = (Command) supplier.get();

        assertEquals(CommandType.CUSTOM, command.type);
        CustomCommand custom = (CustomCommand) command.payload;
        assertEquals(CustomCommandType.SET_CUSTOM_ESTIMATION, custom.type);
        assertEquals(300000L, custom.payload);
        assertNotSame(command, supplier.get());
    }
}
