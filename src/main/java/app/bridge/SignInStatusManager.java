package app.bridge;

import app.child.ChildManager;

/**
 * Opens the sign-in status page.
 */
public final class SignInStatusManager extends PageManager {
    public SignInStatusManager(ChildManager parent) {
        super(parent);
    }
}
