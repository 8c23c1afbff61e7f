package ja;

import app.flow.Flow;

import model.Address;

import payments.PaymentMethodKind;

import ub.ScreenContext;

/**
 * The flow that sets up the payment account at one address for a payment method.
 */
public final class AddressFlow extends Flow {
    public final Address address;
    public final PaymentMethodKind method;

    public AddressFlow(ScreenContext context, Address address, PaymentMethodKind method) {
        super(context);
        this.address = address;
        this.method = method;
    }
}
