package wallet.topup;

import app.cache.CachedStore;
import app.contract.PermissionAction;
import app.di.AppComponent;
import app.factory.FlowDialogs;
import app.presenter.BaseScreenPresenter;


import ub.ScreenContext;

/**
 * The presenter of the profile deletion screen, which the profile menu opens as a dialog
 * (ControllerFactory's default): the screen names the company that the driver's profile is with;
 * the driver's confirmation is the dialog's answer to the menu, and the screen then closes.
 */
public final class TopUpPresenter extends BaseScreenPresenter {
    /** The dialogs of the feature component that opened the screen, whose answer the menu waits for. */
    public FlowDialogs dialogs;

    public TopUpPresenter(ScreenContext screenContext) {
        super(screenContext);
    }

    @Override
    public void injectDependencies(AppComponent appComponent) {
        dialogs = ((CachedStore) appComponent.holder).featureComponent().dialogs;
    }

    @Override
    public void onStart() {
        super.onStart();
        send(PermissionAction.SHOW_COMPANY_NAME, host().config.companyName);
    }

    /** The driver confirms the deletion: the menu hears it, and the screen closes. */
    public void confirm() {
        dialogs.answer(Boolean.TRUE);
        close();
    }
}
