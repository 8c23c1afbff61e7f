package common;

/**
 * A value that the app's screens share: the latest one set, null until then.
 */
public final class SharedValue {
    public volatile Object value;
}
