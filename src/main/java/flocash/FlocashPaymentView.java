package flocash;

/**
 * The screen where the driver tops the wallet up through Flocash (FlocashPaymentActivity).
 */
public interface FlocashPaymentView {
}
