/*
 * Resolves an Address with the PaymentService kept in the holder. Each ObjectHolder it yields
 * becomes Optional.ofNullable of its EntryKey's first field when mode is 0, otherwise of its
 * second field.
 */
package app.wallet.payments;

import core.PaymentService;

import io.reactivex.rxjava3.functions.Function;

import model.Address;

import services.ServiceHolder;

public final class DualPaymentMapper implements Function {
    public final int mode;
    public final ServiceHolder service;
    public DualPaymentMapper(ServiceHolder serviceHolder, int i) {
        this.mode = i;
        this.service = serviceHolder;
    }
    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                // Input other than an Address throws ClassCastException.
                Address address = (Address) input;
                return ((PaymentService) this.service.service).resolve(address).map(new SwitchFunction(11));
            default:
                Address address2 = (Address) input;
                return ((PaymentService) this.service.service).resolve(address2).map(new SwitchFunction(12));
        }
    }
}
