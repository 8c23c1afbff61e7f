/*
 * Builds an immutable view of one form field from FieldData. The constructor works out, once,
 * whether the field is flagged as required, whether its input is invalid, and what text to show,
 * including grouping and letter case. The DiffItem methods then let the list differ compare
 * instances.
 */
package app.presentation.form;

import adapters.DiffItem;

import formdata.FieldData;

import java.util.Objects;

import java.util.ArrayList;
import java.util.regex.Pattern;

import model.FieldKind;
import model.Location2;
import model.TextCase;

/**
 * Snapshot of one form field for list diffing. The label is its identity; value, input, lock and
 * the invalid flag are its content.
 */
public final class FieldState implements DiffItem
{
	public final FieldKind fieldType;
	public final String label;
	public final String hint;
	public final String value;
	public final String text;
	public final boolean mandatory;
	public final boolean locked;
	public final String input;
	public final boolean invalid;

	public FieldState(FieldData source)
	{
		Location2 location = source.definition;
		this.fieldType = location.kind;
		this.label = location.key;
		this.hint = location.hint;
		String text = location.value;
		this.value = text;
		this.input = source.input;

		// Only a non-optional field can be flagged. It is flagged when its definition value is
		// blank and no input exists, or when the input is exactly the empty string.
		boolean isMandatory;
		if (!location.optional)
		{
			if (utils.FieldUtils.isBlank(source.definition.value))
			{
				if (this.input == null)
				{
					isMandatory = true;
				} else
				{
					isMandatory = false;
				}
			}else
			{
				isMandatory = false;
			}
			if (!isMandatory)
			{
				isMandatory = Objects.equals(source.input, "");
			}
			this.mandatory = isMandatory;
		} else
		{
			this.mandatory = false;
		}

		boolean locked = source.locked;
		this.locked = locked;

		String pattern = location.pattern;

		boolean isInvalid;
		// A rejected source is invalid whatever the pattern. Otherwise matches() needs the whole
		// input to fit, so pattern "[0-9]+" with input "12a" is invalid.
		if (!source.rejected)
		{
			// only text input with a pattern is checked against it
			if (this.fieldType == FieldKind.TEXT && utils.FieldUtils.hasText(this.input) && pattern != null)
			{
				isInvalid = !Pattern.compile(pattern).matcher(this.input).matches();
			} else
			{
				isInvalid = false;
			}
		} else
		{
			isInvalid = true;
		}
		this.invalid = isInvalid;

		// Shown text is the input when the field is locked or input exists, otherwise the
		// definition value; a locked field without input therefore shows null.
		if (locked || this.input != null)
		{
			text = this.input;
		}

		ArrayList groups = location.groups;
		TextCase textCase = location.textCase;

		if (!utils.FieldUtils.hasText(text))
		{
			this.text = text;
		} else if ((utils.FieldUtils.hasItems(groups) || textCase != null) && !utils.FieldUtils.isBlank(text))
		{
			// Spaces in the source are dropped, a space is inserted each time a group size is
			// reached, and characters past the last group are cut. Example: groups [4, 4] and
			// "1234 5678 9" give "1234 5678".
			StringBuilder builder = new StringBuilder();

			int groupIndex = 0;
			int charsInGroup = 0;
			char previous = ' ';

			for (int index = 0; index <= text.length() && index != text.length(); index++)
			{
				char charAt = text.charAt(index);

				if (charAt == ' ')
				{
					previous = ' ';
				} else
				{
					if (utils.FieldUtils.hasItems(groups)
						&& ((Integer) groups.get(groupIndex)).intValue() == charsInGroup)
					{
						groupIndex++;

						if (groupIndex >= groups.size())
						{
							break;
						}

						builder.append(' ');
						charsInGroup = 0;
					}

					// Case ordinal 1 uppercases only the very first character and lowercases the
					// rest. Ordinal 2 uppercases each character that starts the source or follows
					// a source space, lowercasing the others. Ordinal 3 uppercases everything, and
					// other ordinals keep the character.
					if (textCase != null)
					{
						int ordinal = textCase.ordinal();
						if (ordinal != 1)
						{
							if (ordinal != 2)
							{
								if (ordinal == 3)
								{
									charAt = Character.toUpperCase(charAt);
								}
							} else if (previous != ' ')
							{
								charAt = Character.toLowerCase(charAt);
							} else
							{
								charAt = Character.toUpperCase(charAt);
							}
						} else if (groupIndex != 0 || charsInGroup != 0)
						{
							charAt = Character.toLowerCase(charAt);
						} else
						{
							charAt = Character.toUpperCase(charAt);
						}
					}

					builder.append(charAt);
					charsInGroup++;
					previous = charAt;
				}
			}

			text = builder.toString();

			this.text = text;
		} else
		{
			this.text = text;
		}
	}

	@Override // adapters.DiffItem
	public final Object getPayload()
	{
		return this.fieldType;
	}

	@Override // adapters.DiffItem
	public final boolean isSameContent(DiffItem item)
	{
		boolean z;
		// Hint, mandatory flag and formatted text are not compared, so a change in only those
		// counts as unchanged content.
		if (item instanceof FieldState)
		{
			FieldState other = (FieldState) item;
			String otherValue = other.value;

			z = Objects.equals(this.value, otherValue)
				&& Objects.equals(this.input, other.input)
				&& this.locked == other.locked
				&& this.invalid == other.invalid;
		} else
		{
			z = false;
		}
		return z;
	}

	@Override // adapters.DiffItem
	public final boolean isSameItem(DiffItem item)
	{
		if (!(item instanceof FieldState))
		{
			return false;
		}
		String otherLabel = ((FieldState) item).label;
		// Two null labels count as the same item.
		return Objects.equals(this.label, otherLabel);
	}
}
