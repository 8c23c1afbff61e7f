package camera;

/**
 * One image taken from a camera image source; it holds the source's buffer until closed.
 */
public interface ImageFrame {

    void close();
}
