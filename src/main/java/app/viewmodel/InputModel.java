package app.viewmodel;

/**
 * The model of a text input: its text, its error and its focus.
 */
public class InputModel {
}
