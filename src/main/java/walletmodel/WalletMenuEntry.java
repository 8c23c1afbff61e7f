package walletmodel;

/**
 * A row of the wallet's menu: its type, and whether it shows a badge.
 */
public final class WalletMenuEntry {
    public final Type type;
    public final boolean showBadge;

    public WalletMenuEntry(Type type, boolean showBadge) {
        this.type = type;
        this.showBadge = showBadge;
    }

    /** The wallet's menu rows; the binder picks icons and labels by ordinal. */
    public enum Type {
        CARDS,
        COINS,
        STRIPE_CONNECT,
        HISTORY
    }
}
