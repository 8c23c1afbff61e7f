package registry;

/**
 * A receiver slot of a registry.
 */
public class Receiver {
}
