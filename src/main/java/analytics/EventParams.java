package analytics;

import java.util.Collections;
import java.util.Map;

/**
 * The one parameter of an analytics event; kind names it: 0 the source, 2 whether the thing is
 * on, 3 the timing, any other the value.
 */
public final class EventParams {
    public final Object value;
    public final int kind;

    public EventParams(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    public Map<String, Object> toMap() {
        String name;
        switch (kind) {
            case 0:
                name = "source";
                break;
            case 2:
                name = "enabled";
                break;
            case 3:
                name = "timing";
                break;
            default:
                name = "value";
                break;
        }
        return Collections.singletonMap(name, value);
    }
}
