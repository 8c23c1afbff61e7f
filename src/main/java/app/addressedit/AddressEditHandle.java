package app.addressedit;

import app.flow.Flow;

import model.Address;

/**
 * The screen that edits one payment account address.
 */
public final class AddressEditHandle extends Flow {
    public final Address address;

    public AddressEditHandle(ub.ScreenContext context, Address address) {
        super(context);
        this.address = address;
    }
}
