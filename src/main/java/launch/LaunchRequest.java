package launch;

/**
 * What a launcher is started with.
 */
public final class LaunchRequest {
    public final Object input;

    public LaunchRequest(Object input) {
        this.input = input;
    }
}
