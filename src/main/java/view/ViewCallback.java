package view;

import app.presenter.LocationPermissionPresenter;

import java.util.function.Consumer;

/**
 * A dialog's answer to its screen. Kind 26, the location features dialog: the driver's yes
 * (true) or no; either way the screen checks its location features again, as asked after a yes.
 */
public final class ViewCallback implements Consumer<Boolean> {
    public final LocationPermissionPresenter presenter;
    public final int kind;

    public ViewCallback(LocationPermissionPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean agreed) {
        presenter.locationPermission.update(agreed);
    }
}
