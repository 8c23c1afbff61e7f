/*
 * Marker for field views; FieldPresenter binds IMAGE fields through it.
 */
package app.presentation.form;

public interface TextFieldView extends FieldView
{
}
