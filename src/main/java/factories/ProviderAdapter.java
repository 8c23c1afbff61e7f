package factories;

/**
 * One link of the chain that a screen reaches a repository through: the object it hands on. kind
 * is the variant number that the screen passes.
 */
public final class ProviderAdapter {
    public final Object delegate;
    public final int kind;

    public ProviderAdapter(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
