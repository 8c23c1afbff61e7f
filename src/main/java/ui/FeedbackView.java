package ui;

/**
 * The report screen: asks the driver to write the reason, or says the ride does not match.
 */
public interface FeedbackView {
    void onCustomReason();

    void onMismatch();
}
