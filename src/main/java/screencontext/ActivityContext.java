package screencontext;

/**
 * A screen that shows its errors in an item of its own.
 */
public interface ActivityContext {

    Object errorPresenter();
}
