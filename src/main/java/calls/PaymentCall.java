package calls;

import app.factory.FeatureComponent;

import java.util.function.Supplier;

import ja.AddressListFlow;

import model.Address;

import payments.PaymentMethodKind;

/**
 * The step of a mobile money top-up that waits for the driver to approve the payment on the
 * phone: its reference, reservation and method; it builds the step's flow (ja.AddressListFlow).
 * kind is the variant number that the presenter passes.
 */
public final class PaymentCall implements Supplier {
    public final FeatureComponent flow;
    public final String reference;
    public final Address reservation;
    public final PaymentMethodKind method;
    public final int kind;

    public PaymentCall(FeatureComponent flow, String reference, Address reservation, PaymentMethodKind method, int kind) {
        this.flow = flow;
        this.reference = reference;
        this.reservation = reservation;
        this.method = method;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new AddressListFlow(flow.context, this);
    }
}
