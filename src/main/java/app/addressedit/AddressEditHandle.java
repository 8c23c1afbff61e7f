package app.addressedit;

import app.startup.AppModule;

import core.InvoiceService;

import entries.EntryKey;

import fawry.FawryEntry;

import ia.FormFlow;

import model.Address;

import payments.PaymentMethodKind;

/**
 * The details of the Fawry account at an address, which the Fawry payment step asks for while the
 * Fawry payments' store (core.InvoiceService) has none for the account.
 */
public final class AddressEditHandle extends FormFlow {

    public AddressEditHandle(ub.ScreenContext context, Address address) {
        super(context, address, PaymentMethodKind.BY_FAWRY);
    }

    @Override
    protected void keep(AppModule payments, EntryKey key) {
        ((InvoiceService) payments.accountsSupplier.get()).put(account, new FawryEntry(key));
        form = Boolean.TRUE;
    }
}
