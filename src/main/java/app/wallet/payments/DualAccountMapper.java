/*
 * Resolves an Address with the AccountService in a ServiceHolder, then maps each AccountEntry
 * result to an Optional of one field of its EntryKey. Mode 0 takes the first field and every other
 * mode takes the second.
 */
package app.wallet.payments;

import core.AccountService;

import io.reactivex.rxjava3.functions.Function;

import model.Address;

import services.ServiceHolder;

public final class DualAccountMapper implements Function {
    public final int mode;
    public final ServiceHolder service;
    public DualAccountMapper(ServiceHolder serviceBox, int i) {
        this.mode = i;
        this.service = serviceBox;
    }
    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                Address address = (Address) input;
                // The holder must contain an AccountService, or this cast throws
                // ClassCastException.
                return ((AccountService) this.service.service).resolve(address).map(new SwitchFunction(9));
            default:
                Address address2 = (Address) input;
                return ((AccountService) this.service.service).resolve(address2).map(new SwitchFunction(10));
        }
    }
}
