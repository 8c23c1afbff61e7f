package app.topup;

/**
 * The screen or sheet where the driver picks how to top the wallet up.
 */
public interface TopUpView {
}
