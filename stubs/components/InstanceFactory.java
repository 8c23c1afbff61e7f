// Stand-in for Firebase's component factory (no Firebase here): makes a component from the
// registry's other components.
package components;

import pricing.ServiceRegistry;

public interface InstanceFactory {

    Object create(ServiceRegistry registry);
}
