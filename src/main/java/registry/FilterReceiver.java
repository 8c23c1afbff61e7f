package registry;

/**
 * A receiver slot of a registry that filters what it receives.
 */
public class FilterReceiver {
}
