package app.host;

/**
 * What a screen hands back to its flow when it closes: the value that the driver chose there, null
 * when the driver chose nothing.
 */
public final class ScreenResult {
    public final Object value;

    public ScreenResult(Object value) {
        this.value = value;
    }
}
