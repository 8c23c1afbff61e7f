package core;

import I9.InstanceProvider;

/**
 * The app's component as geocoding reads it.
 */
public final class AppComponent {
    /** Gives the component that holds the ride session. */
    public final InstanceProvider provider;

    public AppComponent(InstanceProvider provider) {
        this.provider = provider;
    }
}
