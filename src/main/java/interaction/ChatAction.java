package interaction;

import app.cards.CardFormAction;

/**
 * What the driver does in an order's chat.
 */
public enum ChatAction implements CardFormAction {
    EXIT,
    /** The typed text changed (an Optional of it). */
    NEW_MESSAGE_CHANGED,
    MESSAGE_VALIDATION_ERROR,
    SEND_NEW_MESSAGE
}
