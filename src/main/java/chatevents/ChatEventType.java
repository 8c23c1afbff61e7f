package chatevents;

/**
 * The kinds of an order chat's events, in the order ChatFeature.onEvent reads them.
 */
public enum ChatEventType {
    /** ChatStatus: whether the chat is open. */
    STATUS_CHANGED,
    /** A Collection of chat.ChatItem: the messages. */
    MESSAGES_CHANGED,
    MESSAGE_RECEIVED,
    /** A recipient joined: it takes part in the chat 3 s later. */
    RECIPIENT_JOINED,
    MESSAGE_SENT
}
