package app.tasks;

import app.dialogs.DialogCallbacks;
import app.payment.PaymentOptions;
import app.payment.PaymentSelection;
import app.wallet.payments.WalletService;

import io.reactivex.rxjava3.functions.Supplier;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A step of the payment chain run when it is subscribed, chosen by kind. Kind 18 loads the payment
 * options of the selection's account from the wallet service's options (none: null, so the chain
 * ends); kind 19 asks the driver to pick one of the methods (a Maybe of the pick).
 */
public final class CallableTask implements Callable, Supplier {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public CallableTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 18:
                PaymentSelection selection = (PaymentSelection) this.argument;
                // The ten-argument WalletService keeps the options it was given in sources.
                Collection options = (Collection) ((WalletService) this.owner).sources;
                String accountId = selection.address != null ? selection.address.id : null;
                for (Object item : options) {
                    if (item instanceof PaymentOptions && ((PaymentOptions) item).id.equals(accountId)) {
                        return item;
                    }
                }
                return null;
            default:
                return ((DialogCallbacks) this.owner).chooseMethod((List) this.argument);
        }
    }

    @Override // io.reactivex.rxjava3.functions.Supplier
    public final Object get() {
        return call();
    }
}
