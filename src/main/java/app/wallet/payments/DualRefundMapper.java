/*
 * Resolves an Address with the holder's RefundService. Each PendingEntry becomes an Optional of
 * its EntryKey's first field for mode 0 through SwitchFunction(15), or of its second field for
 * other modes through SwitchFunction(14).
 */
package app.wallet.payments;

import core.RefundService;

import io.reactivex.rxjava3.functions.Function;

import model.Address;

import services.ServiceHolder;

public final class DualRefundMapper implements Function {
    public final int mode;
    public final ServiceHolder service;
    public DualRefundMapper(ServiceHolder serviceRef, int i) {
        this.mode = i;
        this.service = serviceRef;
    }
    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                Address address = (Address) input;
                // The holder must contain a RefundService or this cast throws.
                return ((RefundService) this.service.service).resolve(address).map(new SwitchFunction(15));
            default:
                Address address2 = (Address) input;
                return ((RefundService) this.service.service).resolve(address2).map(new SwitchFunction(14));
        }
    }
}
