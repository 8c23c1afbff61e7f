/*
 * Marker for list item views that display one form field.
 */
package app.presentation.form;

public interface FieldView extends adapters.ItemView
{
}
