package app.contract;

/** A step that the driver takes an order through from its screen (statuses.StatusActions gives its status). */
public enum StatusAction {
    ARRIVE,
    START_TRIP,
    TRANSFER,
    FINISH,
    CANCEL
}
