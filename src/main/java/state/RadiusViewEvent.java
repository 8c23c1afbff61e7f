package state;

/**
 * What the trip screen tells its view about the working radius.
 */
public enum RadiusViewEvent implements radius.EventType {
    UPDATE_WORKING_RADIUS_VALUE,
    ENABLE_WORKING_RADIUS_INCREASING,
    ENABLE_WORKING_RADIUS_DECREASING
}
