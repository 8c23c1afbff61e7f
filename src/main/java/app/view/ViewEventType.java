package app.view;

/**
 * The kinds of ViewEvent; CombinerFactory pairs one with a value.
 */
public enum ViewEventType {
    CUSTOM,
    EXIT,
    SAVE,
    EDIT_AVATAR,
    NAME_CHANGED,
    SELECT_REGION,
    NATIONAL_NUMBER_CHANGED,
    EMAIL_CHANGED,
    SELECT_EMERGENCY_REGION,
    EMERGENCY_NATIONAL_NUMBER_CHANGED,
    DELETE_ACCOUNT,
    LOGOUT_REQUESTED,
    SET_IMAGE
}
