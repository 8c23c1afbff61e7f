package Z8;

/**
 * The data that a component's screens read and change.
 */
public interface Repository {
}
