package source;

/**
 * A source of events that a holder keeps to hand its calls on to.
 */
public interface EventSource {
}
