package components;

import di.ComponentContainer;

/**
 * Stand-in for Firebase's component factory (no Firebase here): makes a component from the
 * container's other components.
 */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
