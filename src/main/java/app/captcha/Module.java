package app.captcha;

import android.content.Context;

import java.util.function.Supplier;

/**
 * What the providers of ProviderFactory build from: the services that the app hands in and the
 * supplier of its settings.
 */
public final class Module {
    public final Services services;
    public final Supplier<?> settings;

    public Module(Services services, Supplier<?> settings) {
        this.services = services;
        this.settings = settings;
    }

    /**
     * The app's services, as the app hands them in; ProviderFactory casts each to the type it needs.
     */
    public static final class Services {
        public final Context context;
        public final Object foregroundActivity;
        public final Object settingsProvider;

        public Services(Context context, Object foregroundActivity, Object settingsProvider) {
            this.context = context;
            this.foregroundActivity = foregroundActivity;
            this.settingsProvider = settingsProvider;
        }
    }
}
