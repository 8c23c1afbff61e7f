package call;

/**
 * The messages that have arrived for a call, taken one by one; null when none is left.
 */
public interface MessageSource {

    Object next();
}
