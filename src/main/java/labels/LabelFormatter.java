package labels;

import fields.FieldKind;
import fields.FieldValue;

import messaging.Texts;

/**
 * The text shown for a refused field.
 */
public final class LabelFormatter {

    private LabelFormatter() {
    }

    /**
     * The server's own message when it gave one; else the invalid-value text of the field's input,
     * or the general error text for the other kinds.
     */
    public static String errorText(Texts strings, FieldKind kind, FieldValue value) {
        if (value != null && value.message != null && !value.message.isEmpty()) {
            return value.message;
        }
        switch (kind) {
            case PHONE_INVALID:
            case PHONE_TAKEN:
            case PHONE_TOO_LONG:
            case EMERGENCY_PHONE_INVALID:
                return strings.invalidPhoneError();
            case EMAIL_INVALID:
            case EMAIL_TAKEN:
            case EMAIL_TOO_LONG:
                return strings.invalidEmailError();
            case NAME_INVALID:
                return strings.invalidNameError();
            default:
                return strings.errorMessage();
        }
    }
}
