package inject;

/**
 * Stand-in for Firebase's handler of a deferred component (no Firebase here): it is handed the
 * component's provider once the component is there.
 */
public interface DeferredHandler {

    void handle(Provider provider);
}
