package events;

/**
 * What the driver did on the location screen; DriverMenuPresenter routes by ordinal.
 */
public enum LocationEventType {
    CLOSE,
    PRIMARY_ACTION,
    POLICY_ACCEPTED,
    PERMISSION_INFO_CLOSED
}
