package bubble;

import android.content.Context;

import services.BubbleSettings;

/**
 * The floating button's settings, kept in the app's shared preferences.
 */
public final class BubbleSettingsImpl implements BubbleSettings {
    public final Context context;

    public BubbleSettingsImpl(Context context) {
        this.context = context;
    }
}
