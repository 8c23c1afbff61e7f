/*
 * Pairs a string key with an Option value; both references are final.
 */
package app.bridge;

import app.model.Option;

public final class KeyedValue {
    public final String key;
    public final Option value;

    public KeyedValue(String key, Option value) {
        this.key = key;
        this.value = value;
    }

}
