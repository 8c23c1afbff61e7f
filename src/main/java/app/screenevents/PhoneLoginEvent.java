package app.screenevents;

/**
 * What the phone login screen is told to change.
 */
public enum PhoneLoginEvent {
    SET_PHONE_CODE
}
