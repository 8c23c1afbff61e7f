package ld;

/**
 * What the driver does on the send-money screen: close it, change the amount or the note, send, or
 * close it after a failed send.
 */
public enum SendEventType {
    CLOSE,
    AMOUNT_CHANGED,
    MESSAGE_CHANGED,
    SEND,
    CLOSE_FAILED
}
