package labels;

/**
 * Something shown under a label.
 */
public interface Labeled {
    String getLabel();
}
