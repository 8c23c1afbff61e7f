package binding;

/**
 * Shows data in a view.
 */
public interface Binder {

    void bind(BindData data, BindView target);
}
