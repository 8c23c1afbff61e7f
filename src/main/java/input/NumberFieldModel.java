package input;

/**
 * The model of an input field that holds a whole number.
 */
public class NumberFieldModel {
}
