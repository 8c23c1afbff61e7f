package binding;

/**
 * A screen's views as its presenter built them, bound to it.
 */
public interface ViewBinder {
}
