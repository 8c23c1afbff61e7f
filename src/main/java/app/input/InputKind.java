package app.input;

/**
 * What a text that the driver typed is for.
 */
public enum InputKind {
    INPUT_CURRENT_PASSWORD,
    INPUT_MERGE_PASSWORD
}
