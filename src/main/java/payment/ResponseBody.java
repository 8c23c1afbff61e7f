package payment;

/**
 * The body of a payment server's answer.
 */
public final class ResponseBody {
    public final Object value;

    public ResponseBody(Object value) {
        this.value = value;
    }
}
