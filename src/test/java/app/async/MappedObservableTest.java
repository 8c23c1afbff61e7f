/*
 * Checks MappedObservable's three behaviours over a Single, chosen by its kind number. Kind 0
 * hands errors to a consumer, kind 1 hands values to a consumer, and any other kind maps the value
 * through a function.
 */
package app.async;

import static org.junit.Assert.assertEquals;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class MappedObservableTest {

    @Test
    public void kindZeroHandsErrorsToTheConsumerAndPassesThemOn() {
        List<Throwable> seen = new ArrayList<>();
        IOException failure = new IOException("offline");
        // The consumer sees the error, and the subscriber still receives that same error.
        new MappedObservable(Single.error(failure), (Consumer<Throwable>) seen::add, 0)
                .test().assertError(failure);
        assertEquals(Collections.singletonList(failure), seen);
    }

    @Test
    public void kindOneHandsValuesToTheConsumerFirst() {
        List<Object> seen = new ArrayList<>();
        new MappedObservable(Single.just("ride"), (Consumer<Object>) seen::add, 1)
                .test().assertValue("ride");
        assertEquals(Collections.singletonList("ride"), seen);

        IllegalStateException refused = new IllegalStateException("refused");
        Consumer<Object> throwing = v -> {
            throw refused;
        };
        // A consumer that throws turns the value into its exception, so no value reaches the
        // subscriber.
        new MappedObservable(Single.just("ride"), throwing, 1).test().assertNoValues().assertError(refused);
    }

    @Test
    public void otherKindsMapTheValueAndFailWhenTheMapperDoes() {
        Function<Object, Object> fare = v -> "fare " + v;
        new MappedObservable(Single.just(12), fare, 2).test().assertValue("fare 12");

        Function<Object, Object> none = v -> null;
        // A mapper that returns null makes the result fail with NullPointerException instead of
        // emitting null.
        new MappedObservable(Single.just(12), none, 2).test().assertError(NullPointerException.class);

        IOException failure = new IOException("offline");
        List<Object> mapped = new ArrayList<>();
        Function<Object, Object> recording = v -> mapped.add(v);
        // On an upstream error the mapper is never called, and the error passes through unchanged.
        new MappedObservable(Single.error(failure), recording, 2).test().assertError(failure);
        assertEquals(Collections.emptyList(), mapped);
    }
}
