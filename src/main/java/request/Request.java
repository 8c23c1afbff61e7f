package request;

/**
 * A load that runs once begun, until it completes or is cleared.
 */
public interface Request {

    void begin();

    void clear();

    boolean isComplete();

    boolean isCleared();
}
