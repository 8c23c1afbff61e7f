package core;

import common.SharedValue;

/**
 * What the app's screens share.
 */
public final class Shared {
    public static final SharedValue value = new SharedValue();

    private Shared() {
    }
}
