package app.viewmodel;

/**
 * The model of a text view.
 */
public class TextModel {
}
