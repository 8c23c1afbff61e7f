package sources;

/**
 * Where a form takes one of its values from.
 */
public interface ValueSource {
}
