package binding;

/**
 * The data that a Binder shows in a view.
 */
public interface BindData {
}
