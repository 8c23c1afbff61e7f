package protocol;

/**
 * The driver's account as the server describes it.
 */
public final class AccountInfo {
}
