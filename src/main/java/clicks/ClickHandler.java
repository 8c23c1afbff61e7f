package clicks;

import action.OrdersActionType;
import action.PhoneSearchActionType;

import java.util.function.Supplier;

import ui.UiAction;

/**
 * The action that a click on a screen's view stands for. Variant 29 is the orders screen's history
 * button, 19 the phone search's contacts button.
 */
public final class ClickHandler implements Supplier<UiAction> {
    public final int variant;

    public ClickHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public UiAction get() {
        switch (variant) {
            case 29:
                return new UiAction(OrdersActionType.OPEN_HISTORY, null);
            case 19:
                return new UiAction(PhoneSearchActionType.PICK_FROM_CONTACTS, null);
            default:
                throw new IllegalStateException("No click action of variant " + variant);
        }
    }
}
