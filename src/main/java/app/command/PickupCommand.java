package app.command;

/**
 * What a screen that shows the pickup time tells its view.
 */
public enum PickupCommand {
    SET_PICKUP_TIME
}
