package model;

/**
 * The signed-in user's profile: the account it belongs to.
 */
public final class Profile implements java.io.Serializable {
    public final Account account;

    public Profile(Account account) {
        this.account = account;
    }

    /** The account: the user's id. */
    public static final class Account implements java.io.Serializable {
        public final String userId;

        public Account(String userId) {
            this.userId = userId;
        }
    }
}
