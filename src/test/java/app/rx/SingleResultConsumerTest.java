/*
 * Checks that SingleResultConsumer forwards an accepted value to a Single emitter: modes 0 and 2
 * emit it as the success value, and mode 1 emits it as the error.
 */
package app.rx;

import io.reactivex.rxjava3.core.Single;

import org.junit.Test;

public class SingleResultConsumerTest {

    @Test
    public void modeChoosesSuccessOrError() {
        Single.create(emitter -> new SingleResultConsumer(emitter, 0).accept(5)).test().assertValue(5);
        Single.create(emitter -> new SingleResultConsumer(emitter, 2).accept("text")).test().assertValue("text");
        IllegalStateException failure = new IllegalStateException();
        Single.create(emitter -> new SingleResultConsumer(emitter, 1).accept(failure)).test().assertError(failure);
    }
}
