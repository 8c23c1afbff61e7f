package ia;

import model.Address;

import payments.PaymentMethodKind;

import paymentaccount.AccountDetailsFlow;

import ub.ScreenContext;

/**
 * A payment account's flow that answers its opener with its form (app.factory.MappingFunction 6
 * and 26 read it): whether the account's details were given. The Fawry account's flow
 * (app.addressedit.AddressEditHandle) is one.
 */
public abstract class FormFlow extends AccountDetailsFlow {
    /** Boolean.TRUE once the details were given; null until then, and when the driver leaves. */
    public Object form;

    protected FormFlow(ScreenContext context, Address account, PaymentMethodKind method) {
        super(context, account, method);
    }
}
