package base;

/**
 * The base of the screens that the driver opens over the main one.
 */
public abstract class BaseDialogActivity extends ActivityContext {
}
