package protocol;

/**
 * The driver's account as the server describes it: the session's account (settings.Account), as the
 * screens read it.
 */
public final class AccountInfo extends settings.Account {
}
