package binding;

/**
 * A view that a Binder fills with data.
 */
public interface BindView {
}
