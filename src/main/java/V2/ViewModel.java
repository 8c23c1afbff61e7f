package V2;

/** A screen's model: the component that it stands for. kind is the variant number that the screens pass. */
public final class ViewModel {
    public final Object delegate;
    public final int kind;

    public ViewModel(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
