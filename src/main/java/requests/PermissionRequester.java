/*
 * Turns an activity into an Observable that asks for one permission on subscription. It registers
 * a RequestPermission launcher on the activity's result registry and launches it. When the answer
 * comes, it unregisters, emits the granted or denied constant and completes.
 */
package requests;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks the driver, from the given activity, for one permission: the answer comes once, as
 * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
 */
public final class PermissionRequester implements Function<Object, ObservableSource<Integer>> {
    public final String permission;

    public PermissionRequester(String permission) {
        this.permission = permission;
    }

    @Override
    public ObservableSource<Integer> apply(Object activity) {
        ComponentActivity host = (ComponentActivity) activity;
        return Observable.create(emitter -> {
            // Held in a reference because the callback is built before register returns and still
            // needs the launcher to unregister it.
            AtomicReference<ActivityResultLauncher<String>> launcher = new AtomicReference<>();
            launcher.set(host.getActivityResultRegistry().register("permission:" + permission,
                    new ActivityResultContracts.RequestPermission(), granted -> {
                        // Unregistering first frees the key, so a later subscription can register
                        // it again.
                        launcher.get().unregister();
                        emitter.onNext(Boolean.TRUE.equals(granted) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                        emitter.onComplete();
                    }));
            launcher.get().launch(permission);
        });
    }
}
