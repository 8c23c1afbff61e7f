package flow;

/**
 * The inputs of the account form whose editing the driver finished.
 */
public enum InputCompletionType {
    NAME_INPUT_COMPLETED,
    PHONE_INPUT_COMPLETED,
    EMAIL_INPUT_COMPLETED,
    EMERGENCY_PHONE_INPUT_COMPLETED
}
