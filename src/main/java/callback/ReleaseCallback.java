package callback;

/**
 * Told when a held resource is released.
 */
public interface ReleaseCallback {

    void release();
}
