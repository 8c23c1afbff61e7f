/*
 * Builds an AddressFlow for a stored address and payment method, set to leave TO_BOTTOM, on every
 * get call. The two-argument constructor fixes the method to BY_MTN and sets kind 0. The
 * three-argument one takes any method and sets kind 1. Both kinds build the flow the same way, so
 * only the constructor chosen decides the method.
 */
package app.factory;

import app.data.action.ScreenTransition;

import ja.AddressFlow;

import model.Address;

import payments.PaymentMethodKind;

import java.util.function.Supplier;

public final class ByMtnScreenSupplier implements Supplier {
    public final int kind;
    public final FeatureComponent component;
    public final PaymentMethodKind method;
    public final Address operator;

    public ByMtnScreenSupplier(FeatureComponent featureComponent, Address address) {
        this.kind = 0;
        this.method = PaymentMethodKind.BY_MTN;
        this.component = featureComponent;
        this.operator = address;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        // Each call returns a new AddressFlow, and the component's context is read at call time.
        switch (this.kind) {
            case 0:
                AddressFlow addressFlow = new AddressFlow(this.component.context, this.operator, this.method);
                addressFlow.transition = ScreenTransition.TO_BOTTOM;
                return addressFlow;
            default:
                AddressFlow addressFlow2 = new AddressFlow(this.component.context, this.operator, this.method);
                addressFlow2.transition = ScreenTransition.TO_BOTTOM;
                return addressFlow2;
        }
    }

    public ByMtnScreenSupplier(FeatureComponent featureComponent, Address address, PaymentMethodKind paymentMethodKind) {
        this.kind = 1;
        this.component = featureComponent;
        this.operator = address;
        this.method = paymentMethodKind;
    }
}
