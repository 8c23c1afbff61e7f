/*
 * Exercises StateMapper2 as an RxJava map function that writes onto a PaymentSelection. Variant 1
 * stores a single PaymentOptions and its id on the selection. Variant 0 does the same with the
 * first element of a collection. Variant 2 passes its input by and leaves the selection as it was.
 * In every case the function returns the selection itself.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.payment.PaymentOptions;
import app.payment.PaymentSelection;

import io.reactivex.rxjava3.core.Maybe;

import java.util.Arrays;
import java.util.Collections;
import java.util.NoSuchElementException;

import org.junit.Test;

public class StateMapper2Test {

    @Test
    public void loadedOptionsAreStoredOnTheSelectionWithTheirId() {
        PaymentSelection selection = new PaymentSelection();
        PaymentOptions options = new PaymentOptions("opt-7");

        // Running the mapper inside Maybe.map shows it fits RxJava's Function contract, and
        // blockingGet hands back whatever it returned.
        Object mapped = Maybe.just(options).map(new StateMapper2(selection, 1)).blockingGet();

        assertSame(selection, mapped);
        assertSame(options, selection.options);
        assertEquals("opt-7", selection.optionsKey);
    }

    @Test
    public void fromACollectionOnlyTheFirstOptionsAreTaken() {
        PaymentSelection selection = new PaymentSelection();
        PaymentOptions first = new PaymentOptions("a");

        new StateMapper2(selection, 0).apply(Arrays.asList(first, new PaymentOptions("b")));

        assertSame(first, selection.options);
        assertEquals("a", selection.optionsKey);
        // An empty list has no first element, so variant 0 throws NoSuchElementException rather
        // than leaving the selection alone.
        assertThrows(NoSuchElementException.class,
                () -> new StateMapper2(selection, 0).apply(Collections.emptyList()));
    }

    @Test
    public void otherVariantsReturnTheSelectionUntouched() {
        PaymentSelection selection = new PaymentSelection();

        assertSame(selection, new StateMapper2(selection, 2).apply("screen result"));
        assertNull(selection.options);
        assertNull(selection.optionsKey);
    }
}
