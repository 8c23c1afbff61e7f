package captcha;

import android.content.pm.PackageManager;

import app.captcha.PermissionType;

import common.PermissionManager;

import java.util.function.Consumer;

/**
 * Takes the driver's answer to a permission request: a grant is announced on the manager's
 * results (and completes its location signal for the location permission) and runs onSuccess; a
 * refusal runs onDecline.
 */
public final class PermissionRequestCallback implements Consumer<Integer> {
    public final PermissionManager manager;
    public final PermissionType permission;
    public final Runnable onSuccess;
    public final Runnable onDecline;

    public PermissionRequestCallback(PermissionManager manager, PermissionType permission, Runnable onSuccess, Runnable onDecline) {
        this.manager = manager;
        this.permission = permission;
        this.onSuccess = onSuccess;
        this.onDecline = onDecline;
    }

    @Override
    public void accept(Integer result) {
        if (result == PackageManager.PERMISSION_GRANTED) {
            manager.getPermissionResults().onNext(permission);
            if (permission == PermissionType.LOCATION) {
                manager.getLocationGranted().onComplete();
            }
            if (onSuccess != null) {
                onSuccess.run();
            }
        } else if (onDecline != null) {
            onDecline.run();
        }
    }
}
