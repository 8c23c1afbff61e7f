package radius;

import interaction.Event;

/**
 * What the working-radius screen is told: an EventType and its value.
 */
public final class RadiusEvent extends Event {

    public RadiusEvent(EventType kind, Object value) {
        super(kind, value);
    }
}
