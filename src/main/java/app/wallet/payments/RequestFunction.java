/*
 * Resolves an Address with a service stored on a WalletService, picked by kind, and returns the
 * stream with hide() applied so the upstream's identity stays hidden.
 */
package app.wallet.payments;

import core.AccountService;
import core.InvoiceService;
import core.RefundService;

import io.reactivex.rxjava3.functions.Function;

import model.Address;

public final class RequestFunction implements Function {
    public final int kind;
    public final WalletService owner;
    public RequestFunction(WalletService walletService, int i) {
        this.kind = i;
        this.owner = walletService;
    }
    @Override
    public final Object apply(Object input) {
        var address = (Address) input;
        switch (this.kind) {
            case 0:
                // The casts here match only the twelve-argument WalletService constructor;
                // payWithPix uses kind 0 and payWithFawry uses kind 1.
                return ((RefundService) this.owner.sources).resolve(address).hide();
            case 1:
                return ((InvoiceService) this.owner.accounts).resolve(address).hide();
            default:
                return ((AccountService) this.owner.pix).resolve(address).hide();
        }
    }
}
