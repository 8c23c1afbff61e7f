package entity;

/**
 * An event of the driver's session.
 */
public interface SessionEvent {
}
