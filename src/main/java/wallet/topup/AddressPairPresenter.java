package wallet.topup;

import app.di.AppComponent;
import app.presenter.BaseScreenPresenter;

import model.Address;

import ub.ScreenContext;

/**
 * The chat of a ride that its screens open (app.factory.ViewModelFactory kinds 1 and 2, in
 * ChatActivity): the ride's address and the address of the ride's entry that the driver picked,
 * null when none is picked.
 */
public final class AddressPairPresenter extends BaseScreenPresenter {
    public final Address address;
    public final Address entryAddress;

    public AddressPairPresenter(ScreenContext context, Address address, Address entryAddress) {
        super(context);
        this.address = address;
        this.entryAddress = entryAddress;
    }

    @Override
    public void injectDependencies(AppComponent component) {
        // Nothing to inject.
    }
}
