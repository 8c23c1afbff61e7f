package status;

import domain.Money;

/**
 * The state of the top-up screen: the fee that the driver is asked to confirm.
 */
public final class TopUpState {
    public Money fee;
    /** The limits of the amount that may be topped up; null while unknown. */
    public Object limits;
}
