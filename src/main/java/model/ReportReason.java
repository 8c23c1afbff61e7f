package model;

/**
 * Why a driver reports a ride; CUSTOM_REASON has the driver write it.
 */
public enum ReportReason {
    CUSTOM_REASON
}
