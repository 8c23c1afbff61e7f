package callables;

import java.util.concurrent.Callable;

import sources.SourceQuery;

/**
 * Reads a payment selection when called. Kind 8: the source of funds that pays (the merchant's id
 * that the selection's address becomes once the wallet server gave it); null (so an empty Maybe)
 * while it is not known.
 */
public final class SelectionCallable implements Callable {
    public final SourceQuery selection;
    public final int kind;

    public SelectionCallable(SourceQuery selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return selection.address instanceof entities.MerchantId ? selection.address : null;
    }
}
