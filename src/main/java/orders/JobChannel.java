package orders;

/**
 * A channel that jobs come through, as the drivers' control lists it.
 */
public final class JobChannel {
    public final String id;
    public boolean disabled;

    public JobChannel(String id) {
        this.id = id;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
