package presenter;

import android.content.res.Resources;

import com.lanviren.taxi.driver.R;

/**
 * What a screen takes from the app itself: its name, and the label of the button that opens the
 * system settings.
 */
public final class AppConfig {
    public final Resources resources;

    public AppConfig(Resources resources) {
        this.resources = resources;
    }

    public String appName() {
        return resources.getString(R.string.app_name);
    }

    public String actionLabel() {
        return resources.getString(R.string.app_config_settings);
    }

    /** As actionLabel: the name that the forms use. */
    public String actionText() {
        return actionLabel();
    }
}
