/*
 * Resolves an Address through the CardService in the holder, then maps each WrapperObject result
 * to an Optional of a field of its EntryKey: the first field in mode 0 and the second field in any
 * other mode.
 */
package app.wallet.payments;

import core.CardService;

import io.reactivex.rxjava3.functions.Function;

import model.Address;

import services.ServiceHolder;

public final class DualCardMapper implements Function {
    public final int mode;
    public final ServiceHolder service;
    public DualCardMapper(ServiceHolder phoneCodeInfo, int i) {
        this.mode = i;
        this.service = phoneCodeInfo;
    }
    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                Address address = (Address) input;
                // A null key field yields Optional.empty rather than failing.
                return ((CardService) this.service.service).resolve(address).map(new SwitchFunction(21));
            default:
                Address address2 = (Address) input;
                return ((CardService) this.service.service).resolve(address2).map(new SwitchFunction(22));
        }
    }
}
