package config;

import values.StringValues;

/**
 * The app's config from the config server: its source of values.
 */
public final class RemoteConfig {
    public final Source source;

    public RemoteConfig(Source source) {
        this.source = source;
    }

    /** Where the config's values come from: the values last fetched. */
    public static final class Source {
        public final StringValues values = new StringValues();
    }
}
