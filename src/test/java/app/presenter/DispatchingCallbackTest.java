/*
 * Exercises DispatchingCallback, one class whose constructor takes an integer selector and two
 * collaborators, and which the tests use as a predicate, an Rx function, a lifted operator, a task
 * continuation, a flag listener or an insets listener, depending on that selector. Each test
 * builds its collaborators by hand, calls the one entry point its selector uses, and checks either
 * the returned reactive type or the side effect on those collaborators. Tests that touch views,
 * tasks or shared preferences run under Robolectric, which supplies working Android classes.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.q_2;

import config.FeatureConfig;

import domain.Money;
import domain.PaymentProvider;
import domain.TopUpConfig;
import payments.PaymentMethodKind;

import entities.GeoPoint;
import entities.MerchantId;
import entities.RoutePoint;

import events.Event;
import events.EventDispatcher;
import events.EventProcessor;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import navigation.TopUpNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import payment.Merchant;
import payment.TopUpSelection;

import remoteconfig.FetchHandler;
import remoteconfig.FetchMetadata;

import repository.TopUpApi;
import repository.TopUpRepository;

import result.TopUpResult;

import route.RouteCalculator;

import routing.RouteServiceHolder;

import status.TopUpState;
import status.TopUpStatus;

import tracking.SessionTracker;
import tracking.TrackingScheduler;

import util.DataPair;

import wallets.WalletClient;

@RunWith(RobolectricTestRunner.class)
public class DispatchingCallbackTest {

    /**
     * Builds a repository whose supported method set holds only GoPay and Pix; the selection test
     * relies on that set to accept GoPay and reject MTN.
     */
    private static TopUpRepository repository(TopUpApi api) {
        return new TopUpRepository(api, EnumSet.of(PaymentMethodKind.BY_GOPAY, PaymentMethodKind.BY_PIX),
                new WalletClient(api), new WalletClient(api), new WalletClient(api));
    }

    @Test
    public void applePayMethodsNeedTheirProvider() {
        q_2 supported = new q_2(new HashSet<>(Arrays.asList(PaymentMethodKind.BY_GOPAY, PaymentMethodKind.BY_STRIPE_APPLE_PAY)));
        Map<Object, Object> providers = new HashMap<>();
        DispatchingCallback filter = new DispatchingCallback(19, supported, providers);
        // GoPay passes without a provider entry, Stripe Apple Pay passes only once the providers
        // map has its PaymentProvider key, and MTN is outside the supported set, so it fails
        // either way.
        assertTrue(filter.test(PaymentMethodKind.BY_GOPAY));
        assertFalse(filter.test(PaymentMethodKind.BY_STRIPE_APPLE_PAY));
        assertFalse(filter.test(PaymentMethodKind.BY_MTN));
        // The filter keeps the map it was given, so putting the key after construction changes the
        // next result.
        providers.put(PaymentProvider.BY_STRIPE_APPLE_PAY, "key");
        assertTrue(filter.test(PaymentMethodKind.BY_STRIPE_APPLE_PAY));
    }

    @Test
    public void offeredMethodsAreFilteredAndPairedWithTheProviders() {
        q_2 supported = new q_2(new HashSet<>(Collections.singletonList(PaymentMethodKind.BY_MTN)));
        TopUpConfig config = new TopUpConfig();
        // The null entry and MPesa are dropped because only MTN is supported, so the pair's first
        // part is a list of MTN alone and its second is the very providers map passed to apply.
        config.topUpMethods = Arrays.asList(PaymentMethodKind.BY_MTN, null, PaymentMethodKind.BY_MPESA);
        Map<Object, Object> providers = new HashMap<>();

        Single<?> single = (Single<Object>) new DispatchingCallback(21, supported, config).apply((Object) providers);

        DataPair pair = (DataPair) single.blockingGet();
        assertEquals(Collections.singletonList(PaymentMethodKind.BY_MTN), pair.first);
        assertSame(providers, pair.second);
    }

    @Test
    public void topUpResultNavigatesAsksForTheFeeOrFails() {
        TopUpNavigator navigator = new TopUpNavigator();
        TopUpState state = new TopUpState();
        TestObserver<Boolean> completions = navigator.completions.test();
        DispatchingCallback callback = new DispatchingCallback(22, navigator, state);

        ((Maybe<Object>) callback.apply((Object) new TopUpResult(true, false, null))).test().assertNoValues().assertComplete();
        // A successful result emits nothing, completes, and pushes exactly one value to the
        // navigator's completions.
        completions.assertValueCount(1);

        // A result that needs a fee and carries one stores that fee in the state and emits
        // CONFIRM_FEE_REQUIRED; the same flag with a null fee emits FAILED instead.
        Money fee = new Money(BigDecimal.ONE);
        ((Maybe<Object>) callback.apply((Object) new TopUpResult(false, true, fee))).test().assertValue(TopUpStatus.CONFIRM_FEE_REQUIRED);
        assertSame(fee, state.fee);
        ((Maybe<Object>) callback.apply((Object) new TopUpResult(false, true, null))).test().assertValue(TopUpStatus.FAILED);
    }

    @Test
    public void selectionTakesOnlySupportedMethodsAndMerchantsAreFoundById() {
        TopUpRepository repository = repository(new TopUpApi());
        // The selection starts at Pix; applying supported GoPay rewrites its method in place and
        // emits the same selection object, while unsupported MTN errors with
        // IllegalArgumentException.
        TopUpSelection selection = new TopUpSelection(PaymentMethodKind.BY_PIX, null);
        ((Maybe<Object>) new DispatchingCallback(24, repository, selection).apply((Object) PaymentMethodKind.BY_GOPAY)).test().assertValue(selection);
        assertEquals(PaymentMethodKind.BY_GOPAY, selection.method);
        ((Maybe<Object>) new DispatchingCallback(24, repository, selection).apply((Object) PaymentMethodKind.BY_MTN)).test().assertError(IllegalArgumentException.class);

        // Merchants are matched by id value: b is found, c gives an empty Maybe that completes,
        // and selector 23 finds b with no repository at all.
        Merchant merchant = new Merchant(new MerchantId("b"), null);
        List<Merchant> merchants = Arrays.asList(new Merchant(new MerchantId("a"), null), merchant);
        ((Maybe<Object>) new DispatchingCallback(25, repository, new MerchantId("b")).apply((Object) merchants)).test().assertValue(merchant);
        ((Maybe<Object>) new DispatchingCallback(25, repository, new MerchantId("c")).apply((Object) merchants)).test().assertNoValues().assertComplete();
        ((Maybe<Object>) new DispatchingCallback(23, null, new MerchantId("b")).apply((Object) merchants)).test().assertValue(merchant);
    }

    @Test
    public void eventsArePublishedOnTheSubjectOrHandedToTheFunction() {
        EventDispatcher dispatcher = new EventDispatcher();
        PublishSubject<Object> subject = PublishSubject.create();
        // The dispatcher publishes on whatever subject it holds, so the test installs its own
        // subject in order to observe it.
        dispatcher.subject = subject;
        TestObserver<Object> published = subject.test();
        Event shown = new Event("shown", false);
        Event silent = new Event("silent", true);
        java.util.function.Function<Object, Object> handler = event -> Completable.error(new IllegalStateException());

        // A non-silent event is published and the call returns the shared empty Completable; the
        // silent event is not published, which is why the subject shows only the first event.
        assertSame(io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE,
                new DispatchingCallback(27, dispatcher, handler).apply((Object) shown));
        new DispatchingCallback(27, dispatcher, handler).apply((Object) silent);
        published.assertValue(shown);

        // With no subject, the event goes to the handler instead, and the handler's failing
        // Completable reaches the subscriber.
        dispatcher.subject = null;
        ((Completable) new DispatchingCallback(27, dispatcher, handler).apply((Object) shown)).test().assertError(IllegalStateException.class);
    }

    @Test
    public void failedActionGoesToTheProcessorWithTheNextTask() {
        // The processor records its two arguments, showing that the supplier's value arrives as
        // the action and the failure as the error; the returned Completable completes rather than
        // passing the failure on.
        Object[] handled = new Object[2];
        EventProcessor processor = (action, error) -> {
            handled[0] = action;
            handled[1] = error;
        };
        IllegalStateException failure = new IllegalStateException();

        ((Completable) new DispatchingCallback(28, processor, (java.util.function.Supplier<Object>) () -> "next").apply((Object) failure))
                .test().assertComplete();

        assertEquals("next", handled[0]);
        assertSame(failure, handled[1]);
    }

    @Test
    public void failingActionErrorsTheObserverAtSubscription() {
        IllegalStateException failure = new IllegalStateException();
        // Lifted onto a source that never ends, a throwing action still errors the observer, so
        // the action runs at subscription and not on upstream completion.
        TestObserver<Void> observer = Completable.never()
                .lift(new DispatchingCallback(3, null, (io.reactivex.rxjava3.functions.Action) () -> { throw failure; }))
                .test();
        observer.assertError(failure);

        // An action that does not throw runs exactly once, and the upstream completion passes
        // through.
        int[] runs = {0};
        Completable.complete()
                .lift(new DispatchingCallback(3, null, (io.reactivex.rxjava3.functions.Action) () -> runs[0]++))
                .test().assertComplete();
        assertEquals(1, runs[0]);
    }

    @Test
    public void routesNeedNonNullPointsAtLeastOneHundredMetresApart() {
        RouteServiceHolder holder = new RouteServiceHolder(new api.RouteService());
        DispatchingCallback callback = new DispatchingCallback(0, new RouteCalculator(), holder);
        // At this latitude, near is about 13 m from station (0.0001° of latitude is about 11 m, of
        // longitude about 7 m) and far is about 1.1 km, so only far clears 100 m. A null point,
        // the near pair and a lone point each emit an empty list.
        RoutePoint station = new RoutePoint(new GeoPoint(52.5200, 13.4050));
        RoutePoint near = new RoutePoint(new GeoPoint(52.5201, 13.4051));
        RoutePoint far = new RoutePoint(new GeoPoint(52.5300, 13.4050));

        ((Observable<Object>) callback.apply((Object) new DataPair(Arrays.asList(station, null), 0L))).test().assertValue(Collections.emptyList());
        ((Observable<Object>) callback.apply((Object) new DataPair(Arrays.asList(station, near), 0L))).test().assertValue(Collections.emptyList());
        ((Observable<Object>) callback.apply((Object) new DataPair(Collections.singletonList(station), 0L))).test().assertValue(Collections.emptyList());

        // Only the far pair yields routes, exactly one of them.
        List<?> routes = (List<?>) ((Observable<Object>) callback.apply((Object) new DataPair(Arrays.asList(station, far), 1000L))).blockingFirst();
        assertEquals(1, routes.size());
    }

    @Test
    public void aSuccessfulFetchIsRecordedWithItsTime() {
        // Robolectric gives a working SharedPreferences, so the test can read back what
        // FetchMetadata writes.
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("fetch", 0);
        FetchHandler handler = new FetchHandler(new FetchMetadata(preferences));
        DispatchingCallback callback = new DispatchingCallback(14, handler, new Date(5000L));

        // A successful task records status -1 and, as the fetch time, the 5000 ms of the Date
        // given to the constructor.
        callback.then(Tasks.forResult(null));
        assertEquals(-1, preferences.getInt("last_fetch_status", 0));
        assertEquals(5000L, preferences.getLong("last_fetch_time_in_millis", 0L));
    }

    @Test
    public void trackingFollowsTheEnabledFlag() {
        TrackingController controller = new TrackingController(new SessionTracker(), new TrackingScheduler(60_000L));
        FeatureConfig config = new FeatureConfig(true);
        // The callback listens on the enabled flag and gets a component runtime that can provide
        // this FeatureConfig; each set call below reaches it, and it switches the controller.
        config.isEnabled.listeners.add(new DispatchingCallback(0, controller, com.google.firebase.components.ComponentRuntime
                .builder(Runnable::run).addComponent(com.google.firebase.components.Component.of(config, FeatureConfig.class)).build()));

        config.isEnabled.set(Boolean.TRUE);
        assertTrue(controller.isActive);
        // Disabling stops tracking and leaves the tracker's start time negative.
        config.isEnabled.set(Boolean.FALSE);
        assertFalse(controller.isActive);
        assertTrue(controller.tracker.startedAt < 0L);
    }

    @Test
    public void bottomPaddingTakesTheInsetDifference() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
        content.setPadding(1, 2, 3, 4);
        // The two bottom insets are 300 and 48. The content's bottom padding becomes their
        // difference, 300 − 48 = 252, replacing its own 4, while the left and top padding keep 1
        // and 2.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(16, Insets.of(0, 0, 0, 300))
                .setInsets(7, Insets.of(0, 0, 0, 48))
                .build();

        new DispatchingCallback(12, container, content).onApplyWindowInsets(container, insets);

        assertEquals(252, content.getPaddingBottom());
        assertEquals(1, content.getPaddingLeft());
        assertEquals(2, content.getPaddingTop());
    }
}
