package paymentstatus;

/**
 * The screen that shows the status of a payment, as its presenter sees it.
 */
public interface PaymentStatusView {
}
