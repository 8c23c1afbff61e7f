package common;

/**
 * How report targets are told equal: by kind and code.
 */
public final class EqualityConfig {
    public static final int mode = 0;

    private EqualityConfig() {
    }
}
