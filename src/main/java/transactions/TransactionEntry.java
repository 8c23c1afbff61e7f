package transactions;

/** A value of the wallet transactions' list, as mapping.MultiExtractor 6 takes it out. */
public final class TransactionEntry {
    public final Object value;

    public TransactionEntry(Object value) {
        this.value = value;
    }
}
