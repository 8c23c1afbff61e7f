package factories;

import command.OrdersCommand;

import java.util.function.BiFunction;

/**
 * Builds a screen's view command from its type and value: variant 29 for the orders screen, 27
 * for the phone search (its own commands, and those of the recipients it finds).
 */
public final class ScreenKey implements BiFunction {
    public final int variant;

    public ScreenKey(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object type, Object value) {
        switch (variant) {
            case 29:
                return new ScreenCommand((OrdersCommand) type, value);
            case 27:
                return new ScreenCommand((Enum) type, value);
            default:
                throw new IllegalStateException("No screen command of variant " + variant);
        }
    }
}
