/*
 * Side-menu entries; SideMenuPresenter dispatches clicks on their ordinals, so their order
 * matters.
 */
package app.presenter;

public enum SideMenuItem {
    PROFILE,
    LADDER,
    CREDIT,
    RECENT_JOBS,
    SETTINGS,
    FEEDBACK,
    UPDATE_AVAILABLE
}
