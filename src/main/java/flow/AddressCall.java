package flow;

import app.factory.FeatureComponent;

import ia.FormFlow;

import java.util.function.Supplier;

import ka.OptionsFlow;

import model.Address;

/**
 * A top-up step for the account at an address (TopUpMapper): kind 2 fills the account's form, kind
 * 3 picks its options.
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
        return kind == 2 ? new FormFlow() : new OptionsFlow();
    }
}
