package source;

/**
 * Where a screen takes its data from.
 */
public interface Source {
}
