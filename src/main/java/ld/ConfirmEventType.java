package ld;

/**
 * What the driver does on the channel choice screen: close it, check or uncheck a channel, or save.
 */
public enum ConfirmEventType {
    CLOSE,
    TOGGLE_CHANNEL,
    SAVE
}
