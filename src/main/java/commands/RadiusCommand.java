package commands;

import ld.EventType;

/**
 * The commands of the working-radius screen.
 */
public enum RadiusCommand implements EventType {
    START_INCREASING_WORKING_RADIUS,
    STOP_INCREASING_WORKING_RADIUS,
    START_DECREASING_WORKING_RADIUS,
    STOP_DECREASING_WORKING_RADIUS,
    EXIT,
    SAVE_WORKING_RADIUS
}
