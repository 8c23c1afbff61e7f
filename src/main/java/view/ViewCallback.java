package view;

import action.OrderViewAction;

import app.presenter.LocationPermissionPresenter;
import app.presenter.OrderDetailPresenter;

import java.util.function.Consumer;

/**
 * A screen's callback, by kind. 26, the location features dialog: the driver's yes (true) or no;
 * either way the screen checks its location features again, as asked after a yes. 28, the order
 * detail's cancellation: true while one of its requests runs, false after; the view shows it.
 */
public final class ViewCallback implements Consumer<Boolean> {
    public final Object presenter;
    public final int kind;

    public ViewCallback(Object presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean value) {
        if (kind == 28) {
            ((OrderDetailPresenter) presenter).emit(OrderViewAction.SET_WORKING, value);
            return;
        }
        ((LocationPermissionPresenter) presenter).locationPermission.update(value);
    }
}
