package events;

/**
 * A screen event that a screen's holder made from a value of one of the screen's sources, with
 * the type that the holder bound the source to.
 */
public interface BoundEvent {
}
