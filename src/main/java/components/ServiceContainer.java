package components;

/**
 * A component that holds a service's views, such as the toolbar.
 */
public class ServiceContainer {
}
