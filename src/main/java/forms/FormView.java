package forms;

/**
 * A form's view: checks its fields, showing what is wrong when asked to.
 */
public interface FormView {
    boolean validate(boolean showErrors);
}
