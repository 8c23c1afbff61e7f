package formdata;

import model.Location2;

/**
 * A form field: its definition, the text typed into it (null when nothing was typed), whether it
 * is locked and whether the server rejected it.
 */
public final class FieldData {
    public final Location2 definition;
    public String input;
    public boolean locked;
    public boolean rejected;

    public FieldData(Location2 definition) {
        this.definition = definition;
    }
}
