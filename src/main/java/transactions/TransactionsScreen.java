package transactions;

/** The wallet transactions' screen, as its fields are read (mapping.MultiExtractor 1 to 4): TransactionsActivity. */
public interface TransactionsScreen {
}
