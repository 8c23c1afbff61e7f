package tracking;

/**
 * Forwards the user's actions to its recorder.
 */
public final class EventForwarder {

    public final Object recorder;

    public EventForwarder(Object recorder) {
        this.recorder = recorder;
    }
}
