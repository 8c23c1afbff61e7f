package model;

import app.imagereader.ImageReaderWrapper;

import java.util.Map;

import printing.PrintSchema;

import text.TextBuilder;

/**
 * A piece of data of the app, kept under a type id, with its named values in order. It prints as
 * "{name=value, ...}", as a print schema lets.
 */
public class Entity {
    private final int id;
    public final Map<String, Object> values;

    public Entity(int id, Map<String, Object> values) {
        this.id = id;
        this.values = values;
    }

    public int getId() {
        return id;
    }

    public void appendTo(TextBuilder builder, PrintSchema schema) {
        builder.appendText("{");
        ImageReaderWrapper printer = new ImageReaderWrapper(builder, schema);
        int position = 0;
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            printer.appendValue(entry.getValue(), position++, entry.getKey());
        }
        builder.appendText("}");
    }
}
