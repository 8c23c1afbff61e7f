package text;

/**
 * A value that writes itself into a TextBuilder, for the "{*}" placeholder.
 */
public interface Formattable {

    void formatTo(TextBuilder builder);
}
