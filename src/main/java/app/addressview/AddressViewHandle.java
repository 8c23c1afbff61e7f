package app.addressview;

import app.flow.Flow;

import model.Address;

/**
 * The screen that shows one payment account address.
 */
public final class AddressViewHandle extends Flow {
    public final Address address;

    public AddressViewHandle(ub.ScreenContext context, Address address) {
        super(context);
        this.address = address;
    }
}
