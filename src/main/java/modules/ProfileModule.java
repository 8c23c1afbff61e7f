package modules;

import java.util.function.Supplier;

/**
 * The module of the profile screens: its parent module (whose component provides the API client)
 * and the app graph.
 */
public final class ProfileModule {
    public final ProfileModule parent;
    public final Object component;
    public final Supplier<Object> appGraph;

    public ProfileModule(ProfileModule parent, Object component, Supplier<Object> appGraph) {
        this.parent = parent;
        this.component = component;
        this.appGraph = appGraph;
    }
}
