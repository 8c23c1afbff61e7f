package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import Fa.BookingActionValue;
import Sc.ConfirmationCommand;
import Sc.ConfirmationCommandType;
import Sc.SendMessageCommand;
import Sc.SendMessageCommandType;

import org.junit.Test;

public class StateActionFactoryTest {

    @Test
    public void variantPairsTheCommandTypeWithItsPayload() {
        ConfirmationCommand command = (ConfirmationCommand)
                new StateActionFactory(0).apply(ConfirmationCommandType.SHOW_PROGRESS, Boolean.TRUE);

        assertSame(ConfirmationCommandType.SHOW_PROGRESS, command.type);
        assertEquals(Boolean.TRUE, command.payload);
        assertEquals(new ConfirmationCommand(ConfirmationCommandType.SHOW_PROGRESS, true), command);
        assertNotEquals(new ConfirmationCommand(ConfirmationCommandType.SHOW_PROGRESS, false), command);
    }

    @Test
    public void aTypeOfAnotherVariantIsRefused() {
        StateActionFactory factory = new StateActionFactory(0);

        assertThrows(ClassCastException.class,
                () -> factory.apply(SendMessageCommandType.SHOW_PROGRESS, null));
    }

    @Test
    public void comparingVariantsAnswerWhetherBothValuesAreEqual() {
        StateActionFactory integers = new StateActionFactory(21);

        assertEquals(true, integers.apply(1000, Integer.valueOf(1000)));
        assertEquals(true, integers.apply(null, null));
        assertEquals(false, integers.apply(1000, null));
        assertEquals(false, integers.apply(1, 2));
    }

    @Test
    public void variantsOutsideTheTableBuildABookingAction() {
        assertTrue(new StateActionFactory(29).apply(null, "x") instanceof BookingActionValue);
        assertTrue(new StateActionFactory(-1).apply(null, null) instanceof BookingActionValue);
    }

    @Test
    public void andThenHandsTheBuiltCommandOn() {
        Object payload = new StateActionFactory(1)
                .andThen(command -> ((SendMessageCommand) command).payload)
                .apply(SendMessageCommandType.SET_CURRENCY, "EUR");

        assertEquals("EUR", payload);
    }
}
