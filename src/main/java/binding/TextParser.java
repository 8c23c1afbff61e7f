package binding;

/**
 * Turns the text typed into a field into its value.
 */
public interface TextParser {
    Object toText(String text);
}
