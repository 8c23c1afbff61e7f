package models;

/**
 * A holder made from another one, null for the first; the source stays reachable.
 */
public class HolderBase {

    public final HolderBase source;

    public HolderBase(HolderBase source) {
        this.source = source;
    }
}
