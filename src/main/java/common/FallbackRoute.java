package common;

import routing.KeyExtractor;

import transaction.Transaction;

/**
 * The route for every other code. It also reads a transaction's code, which the router compares.
 */
public final class FallbackRoute extends PrimaryRoute implements KeyExtractor {

    public FallbackRoute(int variant) {
        super(variant);
    }

    @Override
    public Object extractKey(Transaction transaction) {
        return transaction.code;
    }
}
