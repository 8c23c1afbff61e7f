package Sc;

/**
 * What a send-message command tells the view to do.
 */
public enum SendMessageCommandType {
    ENABLE_SEND,
    SET_CURRENCY,
    SET_RECIPIENT_INFO,
    SHOW_ERROR_STATUS,
    SHOW_PROGRESS,
    SHOW_SUCCESS_STATUS
}
