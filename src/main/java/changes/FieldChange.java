package changes;

import fields.FieldKind;
import fields.FieldValue;

/**
 * A field that the server refused, with the value that goes with the refusal.
 */
public final class FieldChange {
    public final FieldKind kind;
    public final FieldValue value;

    public FieldChange(FieldKind kind, FieldValue value) {
        this.kind = kind;
        this.value = value;
    }
}
