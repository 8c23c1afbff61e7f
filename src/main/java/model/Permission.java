package model;

/**
 * What the driver's profile allows.
 */
public enum Permission {
    DRIVER_CHANGE_ORDER_STATUS_HANG_TRAP
}
