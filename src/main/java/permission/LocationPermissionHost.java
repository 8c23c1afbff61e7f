package permission;

import dialog.PermissionRequest;

import java.util.Set;

import system.SystemEvent;

/** A screen that needs the driver's location features and takes the checker's findings. */
public interface LocationPermissionHost {
    void onLocationEvent(SystemEvent event);

    void onPermissionDenied(PermissionRequest requester);

    /** Explains why the permission is needed; action asks for it. */
    void showPermissionInfo(Runnable action);

    void dismissDialog();

    /** The features missing now; false while the screen cannot act on them. */
    boolean onPermissionsChanged(Set permission, boolean requested);

    boolean hasOpenDialog();
}
