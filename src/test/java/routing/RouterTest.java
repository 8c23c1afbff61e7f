/*
 * Checks that the router sends a transaction with code 001 to its primary route and other codes to
 * the fallback route, each route keeping its transactions in arrival order. A null code throws
 * before anything reaches the primary route.
 */
package routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.FallbackRoute;
import common.PrimaryRoute;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import transaction.Transaction;

public class RouterTest {

    @Test
    public void code001GoesToThePrimaryHandlerAndEveryOtherCodeToTheFallback() {
        Router router = new Router();
        Transaction primary = new Transaction("001");
        Transaction other = new Transaction("002");
        // The code 1 is not padded to 001. Codes compare as exact text, so this transaction goes
        // to the fallback.
        Transaction padded = new Transaction("1");
        router.handle(primary);
        router.handle(other);
        router.handle(padded);
        assertEquals(Collections.singletonList(primary), ((PrimaryRoute) router.primaryHandler.c).handled);
        assertEquals(Arrays.asList(other, padded), ((FallbackRoute) router.fallbackHandler.c).handled);
    }

    @Test(expected = NullPointerException.class)
    public void aTransactionWithoutCodeIsRefused() {
        Router router = new Router();
        try {
            router.handle(new Transaction(null));
        } finally {
            assertTrue(((PrimaryRoute) router.primaryHandler.c).handled.isEmpty());
        }
    }
}
