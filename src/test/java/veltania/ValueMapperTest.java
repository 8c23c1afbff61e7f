/*
 * Checks ValueMapper, which takes a dependency (or null) and an integer, and applies the mapping
 * that the integer selects. The mappings cover wallet transactions turned into history rows, cards
 * turned into selectable rows, HTML pages turned into a loaded-body event, a history sort order,
 * trip time estimates, startup and list prompts, chat contacts, background task results and wallet
 * balances. Each test builds a mapper with the dependency that its mapping uses and casts apply's
 * result to read it. Rx results are checked with TestObserver, so a test can see completion wait
 * for a later event.
 */
package veltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import actions.DriverAction;

import cardauth.CardAuthEvent;
import cardauth.CardAuthState;
import cardauth.CardAuthViewModel;

import cardmodel.CardStatus;

import cards.Card;
import cards.CardEntry;
import cards.CardRepository;

import cardviews.CardItem;

import chat.ChatEvent;
import chat.ContactMode;

import estimates.EstimateSource;

import estimating.TimeEstimate;

import handlers.ResultHandler;

import history.HistoryEntry;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import model.Address;
import model.ChatContact;
import model.Transaction;
import model.TransactionCategory;
import model.TransactionType;
import model.TripRecord;
import model.WalletBalance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import pageloading.PageLoader;

import pages.PageBody;

import paymentmethods.PaymentMethodPresenter;

import presenters.ListPresenter;
import presenters.StartupPresenter;

import prompts.PromptPresenter;

import tasks.BackgroundTask;

import timing.TimeConfig;
import timing.TimeConfigProvider;

import transactions.TransactionItem;
import transactions.TransactionKind;

import utils.SortSpec;

import wallet.ConnectionState;

import mapper.OrderResultMapper;

@RunWith(RobolectricTestRunner.class)
public class ValueMapperTest {

    /**
     * Fixes the amount at 500 and the balance at 2000 in EUR, so that only category and type vary
     * between cases.
     */
    private static Transaction transaction(TransactionCategory category, TransactionType type) {
        Transaction transaction = new Transaction();
        transaction.address = new Address("t-1");
        transaction.amount = 500L;
        transaction.currency = new model.Currency("EUR");
        transaction.balance = 2000L;
        transaction.category = category;
        transaction.type = type;
        return transaction;
    }

    private static TransactionKind kindOf(TransactionCategory category, TransactionType type) {
        // Built with no dependency; only the resulting row's kind is read.
        return ((TransactionItem) new ValueMapper(null, 11).apply(transaction(category, type))).kind;
    }

    @Test
    public void historyRowsTellTopUpsFinesAndPayments() {
        // With no category the type decides: credit is a top-up and debit is a payment. A TOP_UP
        // or CANCELLATION_FINE category overrides the type, while CORRECTION still follows it.
        assertEquals(TransactionKind.TOP_UP, kindOf(null, TransactionType.CREDIT));
        assertEquals(TransactionKind.PAYMENT, kindOf(null, TransactionType.DEBIT));
        assertEquals(TransactionKind.TOP_UP, kindOf(TransactionCategory.TOP_UP, TransactionType.DEBIT));
        assertEquals(TransactionKind.FINE, kindOf(TransactionCategory.CANCELLATION_FINE, TransactionType.DEBIT));
        assertEquals(TransactionKind.TOP_UP, kindOf(TransactionCategory.CORRECTION, TransactionType.CREDIT));
        assertEquals(TransactionKind.PAYMENT, kindOf(TransactionCategory.CORRECTION, TransactionType.DEBIT));

        TransactionItem item = (TransactionItem) new ValueMapper(null, 11).apply(transaction(TransactionCategory.FINE, TransactionType.DEBIT));
        // Amount and balance come through as Long values, and the balance keeps the currency code.
        assertEquals(Long.valueOf(500), item.amount.amount);
        assertEquals(Long.valueOf(2000), item.balance.amount);
        assertEquals("EUR", item.balance.currency);
    }

    @Test
    public void anAuthorizationOfAnotherCategoryIsReportedButStillShown() {
        // With an OrderResultMapper as the dependency, the mapper under 10 labels every
        // transaction as an authorization.
        ValueMapper authorizations = new ValueMapper(new OrderResultMapper(), 10);

        // An ORDER_PAYMENT category is still shown as an AUTHORIZATION row, but it adds one log
        // entry under the OrderResultMapper tag.
        TransactionItem item = (TransactionItem) authorizations.apply(transaction(TransactionCategory.ORDER_PAYMENT, TransactionType.DEBIT));
        assertEquals(TransactionKind.AUTHORIZATION, item.kind);
        assertEquals(1, ShadowLog.getLogsForTag("OrderResultMapper").size());

        // A wallet authorization category adds no log entry, so the count stays at one.
        authorizations.apply(transaction(TransactionCategory.ORDER_AUTHORIZATION_WALLET, TransactionType.DEBIT));
        assertEquals(1, ShadowLog.getLogsForTag("OrderResultMapper").size());
    }

    /**
     * The expiry is fixed at month 12 and year 27, which gives the "12/27" expected below.
     */
    private static CardEntry card(String key, String digits, boolean enabled, CardStatus status) {
        Card card = new Card();
        card.id = key;
        card.lastDigits = digits;
        card.expiryMonth = "12";
        card.expiryYear = "27";
        card.enabled = enabled;
        card.status = status;
        return new CardEntry(key, card);
    }

    @Test
    public void aCardRowShowsItsNumberExpiryAndSelection() {
        CardRepository cards = new CardRepository();
        // This card is saved disabled and with no status; c-2 has the same last digits, is
        // enabled, is pending and is the selected id.
        CardEntry saved = card("c-1", "4242", false, null);
        cards.cache.put(saved);
        cards.cache.put(card("c-2", "4242", true, CardStatus.ACCEPTED_PENDING));
        cards.cache.put(card("c-3", "1111", true, null));
        PaymentMethodPresenter presenter = new PaymentMethodPresenter(cards, Collections.singletonList("c-2"));
        ValueMapper rows = new ValueMapper(presenter, 21);

        CardItem item = (CardItem) rows.apply(Collections.singletonList(saved));
        assertEquals("* 4242", item.maskedNumber);
        assertEquals("12/27", item.expiry);
        // The same card saved again is picked, enabled, and waits for the bank.
        assertTrue(item.enabledSelected);
        assertTrue(item.pending);
        assertFalse(item.noneSelected);
        assertFalse(item.noSelection);

        // After the selection moves to c-3 and the year is blanked, the row reads as none selected
        // and not pending, and a blank year alone makes the whole expiry null.
        presenter.selectedIds = Collections.singletonList("c-3");
        ((Card) saved.value).expiryYear = " ";
        CardItem other = (CardItem) rows.apply(Collections.singletonList(saved));
        assertTrue(other.noneSelected);
        assertFalse(other.pending);
        assertNull(other.expiry);

        assertThrows(NoSuchElementException.class, () -> rows.apply(Collections.emptyList()));
    }

    @Test
    public void aLoadedPageIsToldOnlyWhenItHasABody() {
        CardAuthViewModel state = new CardAuthViewModel();
        TestObserver events = state.events.test();
        // Under 1, with a PageLoader tied to the view model, apply returns whether the page has a
        // body and posts that body as an event.
        ValueMapper loader = new ValueMapper(new PageLoader(state), 1);

        // The opening tag is uppercase and has an attribute; everything between the body tags,
        // newlines included, is what the event carries.
        assertEquals(true, loader.apply("<html><BODY class=\"x\">\n<form></form>\n</BODY></html>"));
        // A page with no body returns false and posts nothing, so only one event is counted.
        assertEquals(false, loader.apply("<html></html>"));

        events.assertValueCount(1);
        CardAuthEvent event = (CardAuthEvent) events.values().get(0);
        assertEquals(CardAuthState.LOAD_PAGE_BODY, event.type);
        assertEquals("\n<form></form>\n", ((PageBody) event.payload).html);
    }

    @Test
    public void historySortsNewestFirstAndTripsReadTheTimeConfigOnEachCall() {
        HistoryEntry older = new HistoryEntry("a", 100);
        HistoryEntry sameTimeA = new HistoryEntry("a", 200);
        HistoryEntry sameTimeB = new HistoryEntry("b", 200);
        List<HistoryEntry> entries = new ArrayList<>(Arrays.asList(older, sameTimeA, sameTimeB));
        // Needs neither a dependency nor an input. The sort puts time 200 before time 100, and
        // among equal times it puts b before a.
        entries.sort(((SortSpec) new ValueMapper(null, 18).apply(null)).comparator);
        assertEquals(Arrays.asList(sameTimeB, sameTimeA, older), entries);

        // The estimate reads the provider on every apply. The same trip is late under a config of
        // 0 but not after the update to 10000, and its duration, 60000, is 61000 minus 1000.
        TimeConfigProvider config = new TimeConfigProvider(new TimeConfig(0));
        ValueMapper estimates = new ValueMapper(new EstimateSource(config, Collections.emptyList()), 0);
        TripRecord trip = new TripRecord(1000, 61000, 55000);
        assertTrue(((TimeEstimate) estimates.apply(trip)).late);
        config.update(new TimeConfig(10000));
        TimeEstimate estimate = (TimeEstimate) estimates.apply(trip);
        assertFalse(estimate.late);
        assertEquals(60000, estimate.duration);
    }

    @Test
    public void aRestrictedStartWaitsForTheResolutionElseForThePrompt() {
        PromptPresenter prompts = new PromptPresenter();
        StartupPresenter startup = new StartupPresenter(prompts);
        TestObserver<DriverAction> actions = startup.actions.test();
        TestObserver<Object> shown = new TestObserver<>();
        prompts.dialogs.shown.subscribe(shown);

        // With true, the resolve action is posted and the Completable completes only when
        // resolveEvents emits; no dialog is shown.
        TestObserver<Void> restricted = ((Completable) new ValueMapper(startup, 9).apply(true)).test();
        actions.assertValue(DriverAction.SHOW_BACKGROUND_RESTRICTION_RESOLVE);
        restricted.assertNotComplete();
        startup.resolveEvents.onNext(Boolean.TRUE);
        restricted.assertComplete();
        shown.assertNoValues();

        // With false, a dialog is shown instead and the Completable completes once it is answered;
        // no further action is posted.
        TestObserver<Void> plain = ((Completable) new ValueMapper(startup, 9).apply(false)).test();
        shown.assertValueCount(1);
        plain.assertNotComplete();
        prompts.dialogs.answer(0);
        plain.assertComplete();
        actions.assertValueCount(1);
    }

    @Test
    public void aListPromptGivesTheRowPickedIfAny() {
        PromptPresenter prompts = new PromptPresenter();
        ValueMapper picker = new ValueMapper(new ListPresenter(prompts), 8);

        // Answering 1 gives Optional.of(1), while answering -1 gives an empty Optional.
        TestObserver picked = ((Single) picker.apply(Arrays.asList("a", "b"))).test();
        prompts.dialogs.answer(1);
        picked.assertValue(Optional.of(1));

        TestObserver dismissed = ((Single) picker.apply(Arrays.asList("a", "b"))).test();
        prompts.dialogs.answer(-1);
        dismissed.assertValue(Optional.empty());
    }

    @Test
    public void contactsAreShownByPhoneOrEmail() {
        ChatContact contact = new ChatContact(new Address("u-1"), "Jane", "+1555", "jane@example.org");
        // BY_PHONE_NUMBER makes the event carry the phone number; a null mode makes it carry the
        // email.
        assertEquals("+1555", ((ChatEvent) new ValueMapper(ContactMode.BY_PHONE_NUMBER, 14).apply(contact)).value);
        assertEquals("jane@example.org", ((ChatEvent) new ValueMapper(null, 14).apply(contact)).value);
    }

    @Test
    public void aBackgroundTasksResultIsKeptByItsHandler() {
        ResultHandler handler = new ResultHandler();
        // The trampoline scheduler runs the task on the calling thread, so test() sees the value
        // straight away.
        BackgroundTask task = new BackgroundTask(() -> "done", Schedulers.trampoline());

        ((Observable) new ValueMapper(task, 22).apply(handler)).test().assertValue("done");
        // The handler also keeps the result after the stream has emitted it.
        assertEquals("done", handler.result);
    }

    @Test
    public void theWalletShowsTheBalancesInItsCurrency() {
        WalletBalance euros = new WalletBalance(10L, "EUR");
        WalletBalance dollars = new WalletBalance(20L, "USD");
        // The dependency's currency, EUR, decides which balances are shown.
        ValueMapper balances = new ValueMapper(new WalletBalance(0L, "EUR"), 23);

        // Only the EUR balance is kept, in a list that cannot be modified; a null balance list
        // gives an empty list rather than failing.
        List shown = (List) balances.apply(new ConnectionState(new ArrayList<>(Arrays.asList(euros, dollars))));
        assertEquals(Collections.singletonList(euros), shown);
        assertThrows(UnsupportedOperationException.class, () -> shown.add(euros));
        assertEquals(Collections.emptyList(), balances.apply(new ConnectionState(null)));
    }
}
