package app.presentation.form;

import callbacks.ScreenCallback;

import io.reactivex.rxjava3.functions.Predicate;

import items.ViewItemBase;

import messaging.MessageSender;

import model.FieldKind;

/**
 * Binds a FieldState to its row view. As a Predicate, it also decides which field clicks reach the
 * presenter.
 */
public final class FieldPresenter implements adapters.ViewBinder, Predicate
{
	public final FormPresenter screen;

	public FieldPresenter(FormPresenter screen)
	{
		this.screen = screen;
	}

	@Override // adapters.ViewBinder
	public void bind(Object o, adapters.ItemView view)
	{
		FieldState state = (FieldState) o;
		FieldView itemView = (FieldView) view;

		FormPresenter presenter = this.screen;
		presenter.getClass();

		FieldKind kind = state.fieldType;
		FieldKind image = FieldKind.IMAGE;
		boolean enabled = true;

		MessageSender sender = presenter.sender;

		String text = state.text;
		boolean locked = state.locked;
		boolean mandatory = state.mandatory;
		String hint = state.hint;

		if (kind == image)
		{
			views.ImageFieldView imageView = (views.ImageFieldView) (TextFieldView) itemView;

			ViewItemBase titleItem = imageView.title;
			titleItem.getClass();
			titleItem.setText(hint);
			titleItem.setEnabled(presenter.editable);

			ViewItemBase subtitleItem = imageView.subtitle;
			String s = sender.strings().requiredFieldText();
			subtitleItem.getClass();
			subtitleItem.setText(s);
			subtitleItem.setVisible(mandatory);

			FieldDecoration decoration;
			// A locked field shows kind 2 even if it has a value. The value is shown only while
			// the field is not locked.
			if (locked)
			{
				decoration = new FieldDecoration(2);
			} else if (utils.FieldUtils.hasText(state.value))
			{
				holders.ValueHolder holder = holders.ValueHolder.of(textutils.StringUtils.normalize(text));
				decoration = new FieldDecoration(holder);
			} else
			{
				decoration = new FieldDecoration(1);
			}

			imageView.decoration.setValue(decoration);
		} else if (kind == FieldKind.TEXT)
		{
			views.TextView textView = (views.TextView) (EditableFieldView) itemView;

			boolean inputEnabled;
			// The text input can be edited only when the field is unlocked and the form is
			// editable.
			if (!locked && presenter.editable)
			{
				inputEnabled = enabled;
			} else
			{
				inputEnabled = false;
			}

			views.EditableText textItem = textView.input;
			textItem.setEnabled(inputEnabled);
			textItem.setHint(hint);
			textItem.setValue(text);
			// When both apply, the required-field message takes priority over the invalid-field
			// message.
			textItem.setError(mandatory ? sender.strings().requiredFieldText() : state.invalid ? sender.strings().invalidFieldText() : null);
			textItem.changeHandler = new ChangeHandler(0, presenter, state);
			textItem.setCallback(new ScreenCallback(presenter, 7));
		}
	}

	@Override // io.reactivex.rxjava3.functions.Predicate
	public boolean test(Object o)
	{
		FieldState state = (FieldState) o;

		FormPresenter presenter = this.screen;
		presenter.getClass();

		// Clicks on a locked field are dropped. Other clicks pass if the form is editable or the
		// field already has a value.
		if (state.locked)
		{
			return false;
		}
		boolean editable = presenter.editable;
		boolean	hasValue = utils.FieldUtils.hasText(state.value);

		if (!editable && !hasValue)
		{
			return false;
		}
		return true;
	}
}
