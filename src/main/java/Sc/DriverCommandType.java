package Sc;

/**
 * What a driver command tells the view of the payout connect screen to do.
 */
public enum DriverCommandType {
    SET_ONBOARDING_MODE,
    SHOW_PROGRESS,
    SHOW_CONTACT_MANAGER_NOTIFICATION
}
