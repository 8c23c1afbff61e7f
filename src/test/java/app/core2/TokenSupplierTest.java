/*
 * Tests TokenSupplier over two kinds of source: a RecaptchaV3Manager, whose client must be
 * requested before a token is asked for, and a DohResolver built from one lookup function for each
 * DnsSource. The reCAPTCHA path posts work to the main looper, so the test idles Robolectric's
 * looper after each step. The resolver path shows that only a non-empty answer gives a value.
 */
package app.core2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.captcha.RecaptchaV3Manager;
import app.captcha.Transport;

import V2.PlatformClient;

import dns.DnsQuery;
import dns.DnsSource;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenSupplierTest {

    @Test
    public void aTokenIsRequestedForTheActionThroughTheReadyClient() {
        RecaptchaV3Manager manager = new RecaptchaV3Manager(new Transport() { },
                new PlatformClient(RuntimeEnvironment.getApplication()));
        manager.requestClient("site-key");
        // Idling the main looper runs whatever requestClient posted before manager.client is read.
        shadowOf(Looper.getMainLooper()).idle();

        Single<?> token = (Single<?>) new TokenSupplier(manager, manager.client, "login", 1).get();
        TestObserver<?> observer = token.test();
        // A second idle runs the tasks queued after subscription, before the value is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The token text carries the site key and the action name between dots.
        observer.assertValue(value -> ((String) value).contains(".site-key.login."));
    }

    @Test
    public void eachSourceAsksItsOwnServerAndFailuresOrEmptyAnswersGiveNoResult() {
        List<String> addresses = Arrays.asList("192.0.2.1");
        // The functions answer, in order, with an address list, an I/O error and an empty list.
        DohResolver resolver = new DohResolver(
                query -> Single.just(addresses),
                query -> Single.error(new IOException("unreachable")),
                query -> Single.just(Collections.emptyList()));
        // Only the primary source yields the addresses; the error and the empty answer both end as
        // an empty, completed Maybe rather than an error.
        DnsQuery query = new DnsQuery("dispatch.example");

        ((Maybe<Object>) new TokenSupplier(resolver, DnsSource.PRIMARY, query, 0).get()).test()
                .assertValue(addresses);
        ((Maybe<Object>) new TokenSupplier(resolver, DnsSource.SECONDARY, query, 0).get()).test()
                .assertNoValues().assertComplete();
        ((Maybe<Object>) new TokenSupplier(resolver, DnsSource.TERTIARY, query, 0).get()).test()
                .assertNoValues().assertComplete();
    }
}
