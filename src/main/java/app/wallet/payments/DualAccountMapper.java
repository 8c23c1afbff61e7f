package app.wallet.payments;

import boxes.ServiceBox;

import core.AccountService;

import io.reactivex.rxjava3.functions.Function;

import messages.Address;

public final class DualAccountMapper implements Function {
    public final int mode;
    public final ServiceBox service;
    public DualAccountMapper(ServiceBox serviceBox, int i) {
        this.mode = i;
        this.service = serviceBox;
    }
    @Override
    public final Object apply(Object input) {
        // Mode 0 resolves the address and applies SwitchFunction(9), which reads the key's first
        // field. Any other mode uses SwitchFunction(10) and reads the second field.
        switch (this.mode) {
            case 0:
                Address address = (Address) input;
                return ((AccountService) this.service.service).resolve(address).p(new SwitchFunction(9));
            default:
                Address address2 = (Address) input;
                return ((AccountService) this.service.service).resolve(address2).p(new SwitchFunction(10));
        }
    }
}
