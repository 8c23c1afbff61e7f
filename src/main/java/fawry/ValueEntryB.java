package fawry;

/**
 * The Fawry account that a top-up is paid to.
 */
public final class ValueEntryB {
    public final String account;

    public ValueEntryB(String account) {
        this.account = account;
    }
}
