/*
 * Base form screen whose constructor builds its five widgets, each tied to this screen and to a
 * factory or ActivityFieldGetter. FormPresenter reads these fields to set texts, bind field rows
 * and subscribe to clicks, toggles and button presses.
 */
package app.presentation.form;

import basescreen.BaseScreen;

import widgets.ButtonInput;
import widgets.FormContext;
import widgets.SelectInput;
import widgets.TextInput;
import widgets.ToggleInput;

public abstract class FormScreen extends BaseScreen
{
	public final TextInput primaryField;
	public final TextInput secondaryField;
	/**
	 * Holds the field rows; FormPresenter sets its items and binder and filters its clicks.
	 */
	public final SelectInput tertiaryField;
	public final ButtonInput actionField;
	public final ToggleInput toggleField;

	public FormScreen(FormContext context)
	{
		super(context);

		factories.ValueFactory factory = new factories.ValueFactory(26);
		this.primaryField = new TextInput(this, factory);

		factory = new factories.ValueFactory(27);
		this.secondaryField = new TextInput(this, factory);

		factory = new factories.ValueFactory(28);
		this.tertiaryField = new SelectInput(this, factory);

		factory = new factories.ValueFactory(29);
		this.actionField = new ButtonInput(this, factory);

		ActivityFieldGetter getter = new ActivityFieldGetter(0);
		this.toggleField = new ToggleInput(this, getter);
	}
}
