package records;

/**
 * The store of the receipts of the driver's payments; the wallet service is handed it with its
 * other services but reads nothing from it.
 */
public final class RecordStore {

    /** The payment screen's form, built with false; the store keeps nothing of it. */
    public RecordStore(boolean synced) {
    }
}
