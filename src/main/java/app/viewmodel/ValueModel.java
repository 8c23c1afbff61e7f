package app.viewmodel;

/**
 * The model of a view that shows one value.
 */
public class ValueModel {
}
