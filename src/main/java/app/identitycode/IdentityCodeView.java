package app.identitycode;

/**
 * The screen where the driver types the code sent to confirm who they are.
 */
public interface IdentityCodeView {
}
