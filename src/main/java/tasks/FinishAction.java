package tasks;

/**
 * What runs once a presenter has finished.
 */
public interface FinishAction extends Runnable {
}
