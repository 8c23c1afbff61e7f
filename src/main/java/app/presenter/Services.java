package app.presenter;

import common.PermissionManager;

import navigation.RouterImpl;

/**
 * The app's services that the presenters share; the app sets them as it starts.
 */
public final class Services {

    public static PermissionManager permissionManager;
    public static RouterImpl router;

    private Services() {
    }

    public static PermissionManager permissions() {
        return permissionManager;
    }
}
