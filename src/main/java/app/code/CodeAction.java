package app.code;

/**
 * What the driver can do with a code shown on screen.
 */
public enum CodeAction {
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE
}
