package Oa;

/**
 * Supplies the same int each time: the id of what a flow shows (kind 12: the profile selection).
 */
public final class IntSupplier implements java.util.function.IntSupplier {
    public final int value;

    public IntSupplier(int value) {
        this.value = value;
    }

    @Override
    public int getAsInt() {
        return value;
    }
}
