package ja;

import account.AccountEntry;

import app.startup.AppModule;

import core.AccountService;

import entries.EntryKey;

import model.Address;

import payments.PaymentMethodKind;

import paymentaccount.AccountDetailsFlow;

import ub.ScreenContext;

/**
 * The details of the mobile-money account at an address for a payment method, which the payment
 * step asks for while the account payments' store (core.AccountService) has none for the account:
 * the store keeps the holder's name and phone.
 */
public final class AddressFlow extends AccountDetailsFlow {
    /**
     * Boolean.TRUE once the details were given, as app.factory.MappingFunction 2 and 19 read it;
     * null until then, and when the driver leaves.
     */
    public Boolean address;

    public AddressFlow(ScreenContext context, Address account, PaymentMethodKind method) {
        super(context, account, method);
    }

    @Override
    protected void keep(AppModule payments, EntryKey key) {
        ((AccountService) payments.feesSupplier.get()).put(account, new AccountEntry(key, firstName.trim() + " " + lastName.trim(), phone.trim()));
        address = Boolean.TRUE;
    }
}
