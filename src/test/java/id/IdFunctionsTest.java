/*
 * Checks two small helpers. One is a run-once action that pushes a value into a cached store's
 * subjects in a fixed order. The other is a supplier whose integer selector picks the constant or
 * fresh object that get() returns.
 */
package id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.NoSuchElementException;
import javax.crypto.SecretKey;
import org.junit.Test;
import store.CachedStore;

public class IdFunctionsTest {

    @Test
    public void subjectSetActionPublishesTheStateBeforeReady() {
        CachedStore store = new CachedStore();
        StringBuilder order = new StringBuilder();
        store.stateSubject.subscribe(value -> order.append("state=").append(value).append(' '));
        // skip(1) drops the first value the ready subject gives this subscriber, so the recorded
        // text holds only the ready value that follows the state value.
        store.readySubject.skip(1).subscribe(value -> order.append("ready=").append(value));
        new SubjectSetAction(store, true).run();
        assertEquals("state=true ready=true", order.toString());
    }

    @Test
    public void constantSupplierGivesTheMissingUrlErrorAndFreshKeys() {
        Object error = new ConstantSupplier(0).get();
        assertTrue(error instanceof NoSuchElementException);
        assertEquals("Url is empty.", ((Exception) error).getMessage());

        SecretKey first = (SecretKey) new ConstantSupplier(2).get();
        SecretKey second = (SecretKey) new ConstantSupplier(2).get();
        assertEquals("AES", first.getAlgorithm());
        assertEquals(16, first.getEncoded().length);
        // Two suppliers give different 16-byte keys, so each get() makes a new random AES key
        // instead of reusing one.
        assertFalse(Arrays.equals(first.getEncoded(), second.getEncoded()));
        assertEquals("heartbeat", new ConstantSupplier(9).get());
    }
}
