package app.presenter;

import io.reactivex.rxjava3.functions.Consumer;

import app.contract.PermissionAction;
import model.DeleteProfileFailure;

/**
 * Kind picks the profile command sent. Only kind 1 reads the received value, as a
 * DeleteProfileFailure.
 */
public final class ProfileEventConsumer implements Consumer {
    public final int kind;
    public final DriverMenuPresenter owner;

    public ProfileEventConsumer(DriverMenuPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                PermissionAction command = PermissionAction.SHOW_PROGRESS;
                Boolean value = Boolean.TRUE;
                this.owner.send(command, value);
                return;
            }
            case 1: {
                DeleteProfileFailure failure = (DeleteProfileFailure) o;
                PermissionAction command = PermissionAction.SHOW_DELETE_PROFILE_FAILURE;
                this.owner.send(command, failure);
                return;
            }
            case 2: {
                PermissionAction command = PermissionAction.SHOW_COMPANY_NAME;
                BaseScreenPresenter presenter = this.owner;
                // The company name comes from the host's fare config.
                presenter.send(command, presenter.host().config.companyName);
                return;
            }
            default: {
                PermissionAction command = PermissionAction.REQUEST_DELETE_PROFILE_CONFIRMATION;
                // Unknown kinds ask for delete confirmation as a signal without payload.
                this.owner.signal(command);
                return;
            }
        }
    }
}
