package protocol;

/**
 * The state of a screen's order as it stood when its stream last emitted.
 */
public final class StatusSnapshot {
}
