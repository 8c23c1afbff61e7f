package routing;

import com.google.android.gms.internal.measurement.Q1_2;

import common.FallbackRoute;
import common.PrimaryRoute;

import transaction.Transaction;

/**
 * Sends each transaction to exactly one handler: key "001" selects primaryHandler, any other key
 * selects fallbackHandler.
 */
public final class Router implements Handler2 {

    public final Q1_2 primaryHandler = new Q1_2(new PrimaryRoute(20));
    public final Q1_2 fallbackHandler = new Q1_2(new FallbackRoute(20));

    /**
     * The extracted key must be a non-null String; another type fails the cast and null throws on
     * equals.
     */
    @Override
    public void handle(Transaction transaction) {
        // The key is read through the fallback handler's extractor; code "001" goes to the primary handler
        Q1_2 handler = ((String) ((KeyExtractor) fallbackHandler.c).extractKey(transaction)).equals("001")
                ? primaryHandler : fallbackHandler;
        handler.a(transaction);
    }
}
