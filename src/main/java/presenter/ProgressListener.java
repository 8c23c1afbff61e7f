package presenter;

/**
 * The view that carries out the image picker's requests.
 */
public interface ProgressListener {

    void deliver(ProgressEvent event);
}
