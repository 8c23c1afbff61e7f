package app.screenevents;

/**
 * What the phone edit screen is told to change.
 */
public enum PhoneEditEvent {
    SET_PHONE_CODE
}
