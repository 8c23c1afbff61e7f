package events;

/**
 * The kinds of the session screen's events, in the order SessionPresenter.handleEvent reads them.
 */
public enum ScreenEventType {
    /** Opens the session dialog. */
    SHOW_SESSION_DIALOG,
    CLOSE,
    /** Boolean: whether the driver is logged in. */
    SET_LOGGED_IN,
    /** Boolean: whether the logout button shows. */
    SET_LOGOUT_VISIBLE,
    SHOW_MESSAGE,
    /** List: the companies to choose from. */
    SET_COMPANIES
}
