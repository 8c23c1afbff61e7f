/*
 * Turns profile events into permission screen commands on a DriverMenuPresenter, with the kind
 * picking the command. Kind 0 shows progress, 1 shows a DeleteProfileFailure, and 2 shows the
 * company name from the host config. Any other kind signals a delete confirmation request, and
 * only kind 1 reads the received value.
 */
package app.presenter;

import io.reactivex.rxjava3.functions.Consumer;

import app.contract.PermissionAction;
import model.DeleteProfileFailure;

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
                this.owner.send(PermissionAction.SHOW_PROGRESS, Boolean.TRUE);
                return;
            }
            case 1: {
                DeleteProfileFailure failure = (DeleteProfileFailure) o;
                this.owner.send(PermissionAction.SHOW_DELETE_PROFILE_FAILURE, failure);
                return;
            }
            case 2: {
                BaseScreenPresenter presenter = this.owner;
                presenter.send(PermissionAction.SHOW_COMPANY_NAME, presenter.host().config.companyName);
                return;
            }
            default: {
                this.owner.signal(PermissionAction.REQUEST_DELETE_PROFILE_CONFIRMATION);
                return;
            }
        }
    }
}
