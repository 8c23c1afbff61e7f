package adapters;

/**
 * Picks, by kind, how a stored value is converted; PermissionManager keeps kind 6 as its default.
 */
public final class AdapterSelector {
    public final int kind;

    public AdapterSelector(int kind) {
        this.kind = kind;
    }
}
