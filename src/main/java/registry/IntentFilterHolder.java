package registry;

/**
 * A registry slot that holds an intent filter.
 */
public class IntentFilterHolder {
}
