package common;

/**
 * A signal that carries no value.
 */
public enum Signal {
    INSTANCE
}
