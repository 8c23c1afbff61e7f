// Stand-in for Firebase's component container (no Firebase here): the components that a factory
// may ask for, by qualified key.
package pricing;

import components.QualifiedKey;

public interface ServiceRegistry {

    Object get(QualifiedKey key);

    /** Every component registered under the type, as Firebase's setOf gives them. */
    java.util.Set setOf(Class<?> type);
}
