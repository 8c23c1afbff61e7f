package sorting;

/**
 * Asks for a map that sorts its keys from the largest down.
 */
public final class SortRequest {
}
