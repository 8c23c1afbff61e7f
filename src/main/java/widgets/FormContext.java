package widgets;

/**
 * What a form screen's model belongs to: the presenter that drives it.
 */
public interface FormContext {
}
