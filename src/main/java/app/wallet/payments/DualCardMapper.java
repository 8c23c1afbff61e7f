package app.wallet.payments;

import core.CardService;

import io.reactivex.rxjava3.functions.Function;

import messages.Address;

public final class DualCardMapper implements Function {
    public final int mode;
    public final PhoneCodeInfo service;
    public DualCardMapper(PhoneCodeInfo phoneCodeInfo, int i) {
        this.mode = i;
        this.service = phoneCodeInfo;
    }
    @Override
    public final Object apply(Object input) {
        // Mode 0 resolves the address and applies SwitchFunction(21), which reads the key's first
        // field. Any other mode uses SwitchFunction(22), which reads the second field through the
        // default branch.
        switch (this.mode) {
            case 0:
                Address address = (Address) input;
                return ((CardService) this.service.service).resolve(address).q(new SwitchFunction(21));
            default:
                Address address2 = (Address) input;
                return ((CardService) this.service.service).resolve(address2).q(new SwitchFunction(22));
        }
    }
}
