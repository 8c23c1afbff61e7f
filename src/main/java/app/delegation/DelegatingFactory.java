package app.delegation;

import com.google.firebase.inject.Provider;

/**
 * Binds its source's value under another type: each id is one such binding. The value is the
 * source's own, but for the root component's clock: id 7 keeps the driver's preferences in the
 * app's settings, and id 22 is the clock that counts in them; and id 25 makes a screen component's
 * offers hub (the offers of the driver's session, which ActionSync joins to their requests; the
 * component keeps the sync, so one hub a component) without reading its source, the settings store.
 */
public final class DelegatingFactory implements Provider {
    public final Provider source;
    public final int id;

    public DelegatingFactory(Provider source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 25) {
            return new usecase.OfferUseCase(new tracking.MarkerUseCase(), new tracking.CacheUseCase());
        }
        Object value = source.get();
        if (id == 7) {
            return new app.prefs.PreferenceStore(((settings.AppSettings) value).preferences);
        }
        return id == 22 ? new app.settings.Clock((app.prefs.PreferenceStore) value) : value;
    }
}
