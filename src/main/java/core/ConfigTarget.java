package core;

/**
 * A configuration that a pending result completes with once the work it waits on succeeds.
 */
public interface ConfigTarget {
}
