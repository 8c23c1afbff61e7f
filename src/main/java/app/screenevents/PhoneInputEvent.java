package app.screenevents;

/**
 * What the phone input screen is told to change.
 */
public enum PhoneInputEvent {
    SET_PHONE_CODE
}
