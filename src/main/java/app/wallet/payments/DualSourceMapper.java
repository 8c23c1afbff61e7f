/*
 * Resolves an Address with the holder's SourceService, then maps each DanaEntry result to an
 * Optional of its EntryKey's first field in mode 0, or its second field in any other mode. A null
 * field gives Optional.empty.
 */
package app.wallet.payments;

import core.SourceService;

import io.reactivex.rxjava3.functions.Function;

import model.Address;

import services.ServiceHolder;

public final class DualSourceMapper implements Function {
    public final int mode;
    public final ServiceHolder service;
    public DualSourceMapper(ServiceHolder serviceHolder, int i) {
        this.mode = i;
        this.service = serviceHolder;
    }
    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                Address address = (Address) input;
                // The holder must hold a SourceService.
                return ((SourceService) this.service.service).resolve(address).map(new SwitchFunction(3));
            default:
                Address address2 = (Address) input;
                return ((SourceService) this.service.service).resolve(address2).map(new SwitchFunction(4));
        }
    }
}
