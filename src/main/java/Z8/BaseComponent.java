package Z8;

import ba.NavigationHost;

import ub.ScreenContext;

/**
 * The base of the feature components: the repository, the screen context and the navigation
 * dependency that their suppliers read.
 */
public abstract class BaseComponent {

    public final Repository repository;
    public final ScreenContext context;
    public final NavigationHost dependency;

    protected BaseComponent(Repository repository, ScreenContext context, NavigationHost dependency) {
        this.repository = repository;
        this.context = context;
        this.dependency = dependency;
    }
}
