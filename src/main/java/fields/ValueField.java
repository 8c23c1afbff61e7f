package fields;

/**
 * A field of a presenter that holds one value, such as a location or a label.
 */
public interface ValueField {
}
