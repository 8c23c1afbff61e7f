package payoutdocuments;

/**
 * The screen of the documents that payouts need, as its presenter sees it.
 */
public interface PayoutDocumentsView {
}
