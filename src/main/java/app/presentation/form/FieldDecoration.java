/*
 * Value describing how an image field looks: a numeric kind, plus a payload only for kind 3.
 */
package app.presentation.form;

import holders.ValueHolder;

import values.NullableValue;

public final class FieldDecoration
{
	public final NullableValue payload;
	public final int kind;

	public FieldDecoration(int kind)
	{
		this.kind = kind;
		this.payload = null;
	}

	public FieldDecoration(ValueHolder payload)
	{
		this.kind = 3;
		this.payload = payload;
	}
}
