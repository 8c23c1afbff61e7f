package ld;

/**
 * The types of events: the enums whose constants StateActionFactory 15 pairs with a value
 * (commands.RadiusCommand, the working-radius screen's commands).
 */
public interface EventType {
}
