/*
 * Marker for field views; FieldPresenter binds TEXT fields through it.
 */
package app.presentation.form;

public interface EditableFieldView extends FieldView
{
}
