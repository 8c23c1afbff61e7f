package navigation;

/**
 * Where a navigation goes: out of the app, or out of the account.
 */
public enum NavigationType {
    EXIT,
    LOGOUT_ACCOUNT
}
