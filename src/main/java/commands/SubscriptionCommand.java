package commands;

/**
 * The notices of an offer screen after the driver accepted the offer (app.driver.OrderErrorConsumer).
 */
public enum SubscriptionCommand {
    NOTIFY_STATUS_UPDATE_FAILED,
    SHOW_ADD_CREDIT_DIALOG,
    NOTIFY_SWITCHING_SUBSCRIPTION
}
