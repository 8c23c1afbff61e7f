package activitycontext;

/**
 * A screen that has an item of its own besides its fields, such as its toolbar.
 */
public interface ActivityContext {

    Object getItem();
}
