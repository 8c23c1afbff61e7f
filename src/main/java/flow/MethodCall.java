package flow;

import app.factory.FeatureComponent;

import java.util.function.Supplier;

import ja.AddressFlow;

import model.Address;

import payments.PaymentMethodKind;

/** The top-up step that pays by a mobile-money method from the account at an address (TopUpMapper 0 and default). */
public final class MethodCall implements Supplier {
    public final FeatureComponent component;
    public final Address address;
    public final PaymentMethodKind method;

    public MethodCall(FeatureComponent component, Address address, PaymentMethodKind method) {
        this.component = component;
        this.address = address;
        this.method = method;
    }

    @Override
    public Object get() {
        return new AddressFlow(component.context, address, method);
    }
}
