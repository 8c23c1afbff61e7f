package orders;

import action.OrdersActionType;

import java.util.function.Consumer;

import ui.UiAction;

/**
 * Turns the job type of a tapped tab into the orders screen's action that selects it.
 */
public final class TabListener implements Consumer {
    public final OrdersView view;

    public TabListener(OrdersView view) {
        this.view = view;
    }

    @Override
    public void accept(Object type) {
        view.context.actions.onNext(new UiAction(OrdersActionType.SELECT_JOB_TYPE, type));
    }
}
