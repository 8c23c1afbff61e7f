package events;

/**
 * The changes of a form screen. FormPresenter dispatches on the ordinal, so the order is the order
 * of its cases; CUSTOM carries a customevents.CustomEvent.
 */
public enum EventType {
    SET_CLOSABLE,
    SET_EDITABLE_TITLE,
    SET_EDITABLE,
    SET_SAVING,
    SET_FIELDS,
    SHOW_DOCUMENT_MENU,
    SHOW_IMAGE_MENU,
    SHOW_SOURCE_DIALOG,
    SEND_TO_VIEW,
    SHOW_NOTICE,
    CUSTOM
}
