package pix;

/**
 * The Pix account that a top-up is paid to.
 */
public final class PendingEntry {
    public final String account;

    public PendingEntry(String account) {
        this.account = account;
    }
}
