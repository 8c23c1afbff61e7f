/*
 * Checks that SubjectConsumer settles the given MaybeSubject according to its type number. Type 0
 * succeeds with the accepted CallResponse, type 1 fails with the accepted Throwable, and type 2
 * succeeds with the accepted RefreshResponse.
 */
package app.data.maybe;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import model.CallResponse;
import model.RefreshResponse;

import org.junit.Test;

public class SubjectConsumerTest {

    @Test
    public void typeZeroSucceedsWithTheCallResponse() throws Throwable {
        MaybeSubject<Object> subject = MaybeSubject.create();
        TestObserver<Object> observer = subject.test();
        CallResponse response = new CallResponse();

        new SubjectConsumer(subject, 0).accept(response);

        // TestObserver records a Maybe success as a value plus completion, so both assertions hold
        // after one onSuccess.
        observer.assertValue(response).assertComplete();
    }

    @Test
    public void typeOneFailsTheSubject() throws Throwable {
        MaybeSubject<Object> subject = MaybeSubject.create();
        TestObserver<Object> observer = subject.test();
        IllegalStateException error = new IllegalStateException("refused");

        // Type 1 uses the accepted object as the error itself, so an exception is passed in rather
        // than a response.
        new SubjectConsumer(subject, 1).accept(error);

        observer.assertError(error);
    }

    @Test
    public void otherTypesSucceedWithTheRefreshResponse() throws Throwable {
        MaybeSubject<Object> subject = MaybeSubject.create();
        TestObserver<Object> observer = subject.test();
        RefreshResponse response = new RefreshResponse("payload");

        new SubjectConsumer(subject, 2).accept(response);

        // The RefreshResponse object itself reaches the subscriber.
        observer.assertValue(response);
    }
}
