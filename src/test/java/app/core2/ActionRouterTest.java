/*
 * Exercises ActionRouter, which takes a target object and an int kind and returns a function-like
 * object whose behaviour depends on both. The tests cover a profile requirements check, a fee sum
 * over a schedule, a typed amount reducer, an update outcome mapping and a paywall offer pick.
 * They also cover an item sync, a capture future completer, a Completable-to-Single step, a queue
 * drain, a cache refresh, a crash report upload, an image listener that fills a ZSL queue, and a
 * JSON encoder for session events. Most tests build a new router for each call.
 */
package app.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import appupdate.InstallStatus;
import appupdate.UpdateMode;
import appupdate.UpdateOutcome;

import billing.Storefront;

import camera.ImageReader;

import capture.CaptureSession;
import capture.ZslControl;

import catalog.ProductDetails;

import data.RemoteItemSender;

import dto.Fee;
import dto.FeeSchedule;
import dto.FeeType;
import dto.Requirements;

import io.reactivex.rxjava3.core.Completable;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;

import manager.ProfileData;
import manager.SyncManager;

import model.Currency;
import model.Item;
import model.Money;
import model.PriceLine;

import network.Api;

import offers.OfferState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import paywall.PaywallModel;

import pricing.PriceInfo;

import screen.AmountInputModel;

import sessions.SessionEvent;

import tuples.Couple;

@RunWith(RobolectricTestRunner.class)
public class ActionRouterTest {

    @Test
    public void requirementsPassWhenEveryRequiredFieldIsThereOrWhenATokenIsForbiddenAndAbsent() {
        Requirements requirements = new Requirements();
        requirements.needsName = true;
        requirements.needsPhone = true;
        ProfileData profile = new ProfileData();
        profile.name = "Ana";
        ActionRouter router = new ActionRouter(profile, 0);

        // A name alone does not meet requirements that also need a phone.
        assertFalse(router.test(requirements));
        profile.phone = "+100";
        assertTrue(router.test(requirements));

        profile.phone = null;
        // Once forbidsToken is set, the missing phone no longer fails the check, and the pass
        // depends on the token being absent; setting a token next makes it fail.
        requirements.forbidsToken = true;
        assertTrue(router.test(requirements));
        profile.token = "t";
        assertFalse(router.test(requirements));
    }

    @Test
    public void transactionalFeesSumPercentagesBeforeOneRoundingAndAddFixedPartsAfter() {
        Money amount = new Money(10000, Currency.USD);
        FeeSchedule schedule = new FeeSchedule(FeeType.TRANSACTIONAL,
                Arrays.asList(new Fee(30, 2.5), new Fee(0, 1.0)));

        // Percentages are summed first, 2.5 + 1.0 = 3.5 percent of 10000 = 350, then the fixed
        // parts 30 + 0 are added, giving 380.
        assertEquals(Optional.of(new Money(380, Currency.USD)), new ActionRouter(amount, 11).apply(schedule));
        // A subscription schedule, or a transactional one with a null fee list, gives no fee.
        assertEquals(Optional.empty(), new ActionRouter(amount, 11)
                .apply(new FeeSchedule(FeeType.SUBSCRIPTION, schedule.fees)));
        assertEquals(Optional.empty(), new ActionRouter(amount, 11)
                .apply(new FeeSchedule(FeeType.TRANSACTIONAL, null)));
    }

    @Test
    public void typedAmountsAreKeptInHundredthsAndShownInTheCurrencyDigits() {
        Couple typed = new Couple(null, Optional.of("12"));
        Couple yen = (Couple) new ActionRouter(new AmountInputModel(new Currency("JPY")), 0).apply(typed, typed);
        // The text 12 is stored as 1200 hundredths even for yen, and the text shown stays 12.
        assertEquals(1200L, yen.left);
        assertEquals(Optional.of("12"), yen.right);

        Couple empty = new Couple(null, Optional.empty());
        Couple none = (Couple) new ActionRouter(new AmountInputModel(Currency.USD), 0).apply(empty, empty);
        // Empty text gives 0 and stays empty.
        assertEquals(0L, none.left);
        assertEquals(Optional.empty(), none.right);
    }

    @Test
    public void aCharacterTypedPastTwoFractionDigitsIsCarriedOverToTheTrimmedText() {
        AmountInputModel dinar = new AmountInputModel(new Currency("KWD"));
        Couple before = new Couple(null, Optional.of("12345"));
        Couple typed = new Couple(null, Optional.of("123456"));

        // The previous text 12345 gains a 6; the stored hundredths come out as 12346, the earlier
        // digits with the new character in last place.
        Couple result = (Couple) new ActionRouter(dinar, 0).apply(before, typed);

        assertEquals(12346L, result.left);
    }

    @Test
    public void anUpdateAnswerGivesItsOutcome() {
        // A cancel gives USER_CANCELLED; an accept gives UPDATED in REQUIRED mode and UPDATING in
        // FLEXIBLE mode.
        assertEquals(UpdateOutcome.USER_CANCELLED, new ActionRouter(UpdateMode.REQUIRED, 28).apply(InstallStatus.CANCELED));
        assertEquals(UpdateOutcome.UPDATED, new ActionRouter(UpdateMode.REQUIRED, 28).apply(InstallStatus.ACCEPTED));
        assertEquals(UpdateOutcome.UPDATING, new ActionRouter(UpdateMode.FLEXIBLE, 28).apply(InstallStatus.ACCEPTED));
    }

    @Test
    public void theCheapestQuotedLineIsOfferedUnlessAnEnabledIntroPriceIsQuotedInUsd() {
        PaywallModel paywall = new PaywallModel();
        paywall.product = new ProductDetails("gold", new Money(900, new Currency("EUR")), null);
        Couple input = new Couple(Optional.of(new Storefront(Collections.singletonMap("gold", "store-entry"))),
                Arrays.asList(info("a", 700L), info("b", 500L), info("c", "free")));

        // Line c holds text rather than a number, and b at 500 beats a at 700; the offer carries
        // the storefront entry for the product id gold.
        OfferState offer = (OfferState) new ActionRouter(paywall, 20).apply(input);
        assertEquals("b", offer.price.id);
        assertEquals("store-entry", offer.price.extra);

        // Adding an intro price of 100 with its flag false changes the pick to a.
        paywall.product = new ProductDetails("gold", new Money(900, new Currency("EUR")),
                new ProductDetails.IntroPrice(100, false));
        assertEquals("a", ((OfferState) new ActionRouter(paywall, 20).apply(input)).price.id);

        // Without a storefront the router returns the shared NONE instance.
        assertSame(OfferState.NONE, new ActionRouter(paywall, 20)
                .apply(new Couple(Optional.empty(), input.right)));
        paywall.product = null;
        // With no product an OfferState is still built, but it has no price line.
        assertNull(((OfferState) new ActionRouter(paywall, 20).apply(input)).price);
    }

    /**
     * Builds a PriceInfo around a PriceLine whose value may be a number or a string.
     */
    private static PriceInfo info(String id, Object value) {
        PriceLine line = new PriceLine();
        line.id = id;
        line.value = value;
        return new PriceInfo(line);
    }

    @Test
    public void aSyncSendsEachItemOnceAndAnEmptySetSendsNothing() {
        List<Item> sent = new ArrayList<>();
        // The Api records each request's item, so the list shows exactly what the sync sent.
        RemoteItemSender sender = new RemoteItemSender(new Api(request ->
                Completable.fromAction(() -> sent.add(request.item))));
        SyncManager sync = new SyncManager(new BatchSender(sender));

        ((Completable) new ActionRouter(sync, 6).apply(new HashSet<>())).test().assertComplete();
        // An empty set completes without sending anything; two items send twice.
        assertTrue(sent.isEmpty());
        ((Completable) new ActionRouter(sync, 6)
                .apply(new HashSet<>(Arrays.asList(new Item("a"), new Item("b"))))).test().assertComplete();
        assertEquals(2, sent.size());
    }

    @Test
    public void aCapturedCompleterGetsTheAppliedSessionConfig() throws Exception {
        CaptureSession session = new CaptureSession(Runnable::run);
        session.pendingConfig = "preview+zsl";

        // The router acts as the adapter's resolver, and the session's executor runs inline, so
        // the future holds the pending config when get is called.
        Object applied = CallbackToFutureAdapter.getFuture(new ActionRouter(session, 0)).get();

        assertEquals("preview+zsl", applied);
    }

    @Test
    public void aCompletableWaitsForItsValueAndPendingItemsAreDroppedWhenRun() {
        ((io.reactivex.rxjava3.core.Single<Object>) new ActionRouter(Completable.complete(), 13).apply("done"))
                .test().assertValue("done");
        // Kind 99 returns a Completable that clears the queue; the item stays until it is
        // subscribed.
        queue.PendingQueue pending = new queue.PendingQueue();
        pending.items.add("x");
        Completable drop = (Completable) new ActionRouter(pending, 99).apply("ignored");
        assertEquals(1, pending.items.size());
        drop.test().assertComplete();
        assertTrue(pending.items.isEmpty());
    }

    @Test
    public void aFetchThatNeedsNoRefreshGivesTheCachedValueAndARefreshReplacesTheRowsAndGivesNothing() {
        List<Object> rows = new ArrayList<>(Arrays.asList("old"));
        holder.StoreHolder.Store store = new holder.StoreHolder.Store() {
            @Override
            public java.util.Collection<Object> getDao() {
                return rows;
            }

            // refresh hands the current rows to the clear step and a fresh list to the insert
            // step, so rows shows what each step did.
            @Override
            public Completable refresh(store.Step clear, store.Step insert) {
                return Completable.fromAction(() -> {
                    clear.accept(rows);
                    insert.accept(Arrays.asList("new"));
                });
            }
        };
        // A FetchResult with false gives the cached value; with true it runs the refresh,
        // completes empty and leaves rows holding only new.
        loader.Refresher refresher = new loader.Refresher(new wiring.Container(new holder.StoreHolder(store)));

        ((io.reactivex.rxjava3.core.Maybe<Object>) new ActionRouter(refresher, 7)
                .apply(new model.FetchResult(false, "cached"))).test().assertValue("cached");
        ((io.reactivex.rxjava3.core.Maybe<Object>) new ActionRouter(refresher, 7)
                .apply(new model.FetchResult(true, "cached"))).test().assertNoValues().assertComplete();
        assertEquals(Arrays.asList("new"), rows);
    }

    @Test
    public void aCrashReportNamesTheBundleAndBuildAndIsPostedToTheAppsLogAddress() throws Exception {
        // The static build info is set before the upload, since the report body carries its build
        // number and version.
        Api.buildInfo = new Api.BuildInfo("42", "1.2.3");
        List<String> posted = new ArrayList<>();
        crash.CrashUploader uploader = new crash.CrashUploader("key-7", "com.example.app", (url, body, mapper) -> {
            posted.add(url);
            posted.add(body);
            return io.reactivex.rxjava3.core.Single.just(200).map(mapper);
        });

        ((Completable) new ActionRouter(uploader, 2).apply(new network.UrlBuilder("https://logs.invalid/")))
                .test().assertComplete();

        // The post goes to the base URL plus api/log/ and the key.
        assertEquals("https://logs.invalid/api/log/key-7", posted.get(0));
        org.json.JSONObject body = new org.json.JSONObject(posted.get(1));
        assertEquals("com.example.app", body.getString("BUNDLE"));
        assertEquals("42", body.getString("APP_BUILD_NUMBER"));
        assertEquals("1.2.3", body.getString("APP_VERSION"));
        assertTrue(body.getBoolean("IS_CRASH"));
    }

    @Test
    public void zslKeepsTheNewestImagesAndSkipsFramesThatCannotBeRead() {
        // Capacity 2: the reader yields f1, f2, f3 and then null. The calls add f1, skip the
        // throwing reader, add f2, add f3 and push f1 out, then add nothing for null, leaving f2
        // and f3.
        ZslControl zsl = new ZslControl(2);
        ActionRouter router = new ActionRouter(zsl, 0);
        String[] frames = {"f1", "f2", "f3"};
        int[] next = {0};
        ImageReader reader = () -> next[0] < frames.length ? frames[next[0]++] : null;
        ImageReader broken = () -> {
            throw new IllegalStateException("closed");
        };

        router.onImageAvailable(reader);
        router.onImageAvailable(broken);
        router.onImageAvailable(reader);
        router.onImageAvailable(reader);
        router.onImageAvailable(reader);

        assertEquals(Arrays.asList("f2", "f3"), Arrays.asList(zsl.imageQueue.images.toArray()));
    }

    @Test
    public void aSessionEventIsEncodedAsUtf8Json() throws Exception {
        SessionEvent event = new SessionEvent("SESSION_START", "s-1", 5L);

        // Kind 14 needs no target; the event becomes snake_case JSON keys in a fixed order,
        // encoded as UTF-8.
        byte[] bytes = (byte[]) new ActionRouter(null, 14).apply(event);

        assertArrayEquals("{\"event_type\":\"SESSION_START\",\"session_id\":\"s-1\",\"timestamp_ms\":5}"
                .getBytes(StandardCharsets.UTF_8), bytes);
    }
}
