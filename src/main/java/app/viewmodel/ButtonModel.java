package app.viewmodel;

/**
 * The model of a button: its text and its clicks.
 */
public class ButtonModel {
}
