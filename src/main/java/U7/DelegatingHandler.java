package U7;

/**
 * One link of the chain that the send-money screen reaches its ride use case through: the object it
 * hands on. kind is the variant number that the screen passes.
 */
public final class DelegatingHandler {
    public final Object delegate;
    public final int kind;

    public DelegatingHandler(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
