package customevents;

/**
 * The custom changes of the extended form screen. FormPresenter dispatches on the ordinal.
 */
public enum ActionKind {
    SET_MODE_TEXT,
    SET_MODE_CHECKED,
    SET_STATUS,
    SET_WEB_ACTION,
    SHOW_EXTRAS
}
