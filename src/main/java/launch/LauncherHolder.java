package launch;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A screen's launcher with the input it is started with.
 */
public final class LauncherHolder {
    public final ActivityResultLauncher<LaunchRequest> launcher;
    public final Object input;

    public LauncherHolder(ActivityResultLauncher<LaunchRequest> launcher, Object input) {
        this.launcher = launcher;
        this.input = input;
    }
}
