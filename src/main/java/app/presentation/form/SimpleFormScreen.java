/*
 * Form screen with nothing beyond FormScreen; FormPresenter creates it in mode 0.
 */
package app.presentation.form;

import widgets.FormContext;

public final class SimpleFormScreen extends FormScreen
{
	public SimpleFormScreen(FormContext context)
	{
		super(context);
	}
}
