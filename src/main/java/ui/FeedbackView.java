package ui;

/**
 * The view of an order's cancellation (app.bridge.DelegatingHandler): asks the driver to write the
 * reason, or says that the fee confirmed is not the one asked.
 */
public interface FeedbackView {
    void onCustomReason();

    void onMismatch();
}
