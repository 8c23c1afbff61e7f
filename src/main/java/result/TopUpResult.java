package result;

import domain.Money;

/**
 * The server's answer to a top-up: done, or waiting for the driver to confirm a fee.
 */
public final class TopUpResult {
    public final boolean isCompleted;
    public final boolean isFeeConfirmationRequired;
    public final Money fee;

    public TopUpResult(boolean isCompleted, boolean isFeeConfirmationRequired, Money fee) {
        this.isCompleted = isCompleted;
        this.isFeeConfirmationRequired = isFeeConfirmationRequired;
        this.fee = fee;
    }
}
