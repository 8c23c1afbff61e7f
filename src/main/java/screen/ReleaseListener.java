package screen;

/**
 * Told when the screen releases what held it.
 */
public interface ReleaseListener {

    void release();
}
