package recorder;

import model.UserAction;

/**
 * Records the user's actions as they happen.
 */
public interface Recorder {

    void record(UserAction action);
}
