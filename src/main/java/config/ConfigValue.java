package config;

import java.util.ArrayList;
import java.util.List;

/**
 * A config value that tells its listeners when it is set.
 */
public final class ConfigValue {
    public Object value;
    public final List<ChangeListener> listeners = new ArrayList<>();

    public ConfigValue(Object value) {
        this.value = value;
    }

    public void set(Object value) {
        this.value = value;
        for (ChangeListener listener : new ArrayList<>(listeners)) {
            listener.onChanged();
        }
    }
}
