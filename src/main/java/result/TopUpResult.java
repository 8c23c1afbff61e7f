package result;

import domain.Money;

/**
 * The server's answer to a top-up: done, waiting for the driver to confirm a fee, waiting for its
 * payment (a provider's, or the code that the server made for it), or failed.
 */
public final class TopUpResult {
    public final boolean isCompleted;
    public final boolean isFeeConfirmationRequired;
    public final Money fee;
    /** Whether the top-up waits for its payment to be paid. */
    public final boolean isPending;
    /** The top-up's reference at the server (its payment's); null where it has none. */
    public final String reference;
    /** The page that the driver pays the waiting payment on (an e-wallet's); null where there is none. */
    public final String page;

    public TopUpResult(boolean isCompleted, boolean isFeeConfirmationRequired, Money fee) {
        this(isCompleted, isFeeConfirmationRequired, fee, false, null, null);
    }

    public TopUpResult(boolean isCompleted, boolean isFeeConfirmationRequired, Money fee, boolean isPending, String reference, String page) {
        this.isCompleted = isCompleted;
        this.isFeeConfirmationRequired = isFeeConfirmationRequired;
        this.fee = fee;
        this.isPending = isPending;
        this.reference = reference;
        this.page = page;
    }
}
