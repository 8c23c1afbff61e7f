package radius;

/**
 * The kinds of the working-radius screen's events (state.RadiusViewEvent), by ordinal: 0 the
 * radius value, 1 increasing enabled, 2 decreasing enabled.
 */
public interface EventType {

    int ordinal();
}
