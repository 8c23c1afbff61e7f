package callbacks;

import app.driver.OrderPresenter;

import java.util.function.Consumer;

/**
 * Kind 1: whether a request of the order's cancellation runs. While one runs the presenter is not
 * idle, so event 0 does not close the screen.
 */
public final class OrderCallback implements Consumer<Boolean> {
    public final OrderPresenter presenter;
    public final int kind;

    public OrderCallback(OrderPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean running) {
        presenter.setWorking(!running);
    }
}
