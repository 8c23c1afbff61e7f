package diagnostics;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects details of a call for a message, written as [key=value, ...].
 */
public final class DetailBuilder {
    public final int kind;
    public final List<String> details = new ArrayList<>();

    public DetailBuilder(int kind) {
        this.kind = kind;
    }

    public DetailBuilder add(String key, Object value) {
        details.add(key + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        return details.toString();
    }
}
