package progress;

/**
 * The part of a screen that shows the progress of its work.
 */
public interface ProgressListener {
}
