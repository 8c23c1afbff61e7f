package flow;

import app.factory.FeatureComponent;
import app.factory.ScreenSupplier;

import java.util.function.Supplier;

import model.Address;

/**
 * A top-up step for the account at an address (TopUpMapper): the same screens as
 * app.factory.ScreenSupplier's kinds, which it builds: kind 2 the account's details
 * (ia.FormFlow), kind 3 its Pix details (ka.OptionsFlow).
 */
public final class AddressCall implements Supplier {
    public final FeatureComponent component;
    public final Address address;
    public final int kind;

    public AddressCall(FeatureComponent component, Address address, int kind) {
        this.component = component;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ScreenSupplier(component, address, kind).get();
    }
}
