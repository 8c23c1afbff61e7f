package screens;

import app.driver.OrderPresenterBase;

/**
 * Work that a presenter posts to the main thread; kind 8 shows the order screen's order and list
 * once the presenter has started.
 */
public final class RunnableAction implements Runnable {
    public final OrderPresenterBase presenter;
    public final int kind;

    public RunnableAction(OrderPresenterBase presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        presenter.orderViewModel.refresh(true, true);
    }
}
