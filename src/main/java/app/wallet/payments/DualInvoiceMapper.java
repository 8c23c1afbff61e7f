/*
 * Resolves an Address with the holder's InvoiceService, then maps each FawryEntry to an Optional
 * of one EntryKey field. Mode 0 picks the first field through SwitchFunction(7), and every other
 * mode picks the second through SwitchFunction(6).
 */
package app.wallet.payments;

import core.InvoiceService;

import io.reactivex.rxjava3.functions.Function;

import model.Address;

import services.ServiceHolder;

public final class DualInvoiceMapper implements Function {
    public final int mode;
    public final ServiceHolder service;
    public DualInvoiceMapper(ServiceHolder serviceRef, int i) {
        this.mode = i;
        this.service = serviceRef;
    }
    @Override
    public final Object apply(Object input) {
        // Every mode other than 0 takes the same branch.
        switch (this.mode) {
            case 0:
                Address address = (Address) input;
                return ((InvoiceService) this.service.service).resolve(address).map(new SwitchFunction(7));
            default:
                Address address2 = (Address) input;
                return ((InvoiceService) this.service.service).resolve(address2).map(new SwitchFunction(6));
        }
    }
}
