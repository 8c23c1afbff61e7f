/*
 * Function that holds a source object and applies one of 24 unrelated mappings, picked by the kind
 * given at construction (kinds 0 to 22, plus a default for any other value). Each branch casts the
 * source and the argument to the types it expects, so a mismatch throws ClassCastException. Some
 * branches build items or domain values such as estimates, transaction items, card items and chat
 * events. Several push the argument into a subject held by the source and return true, and others
 * return Rx streams for prompts and background work. andThen and compose only chain through the
 * Function defaults.
 */
package veltania;

import actions.DriverAction;

import blocks.ContentBlock;

import blockviews.ContentBlockItem;

import caches.CacheCallback;

import cardauth.CardAuthEvent;
import cardauth.CardAuthState;

import cardmodel.CardStatus;
import cardmodel.CardType;

import cards.Card;
import cards.CardEntry;

import cardviews.CardItem;

import chat.ChatEvent;
import chat.ContactMode;
import chat.LongValueGetter;

import B0.ComponentDefaults;

import com.google.android.gms.internal.measurement.Q1_2;

import estimates.EstimateSource;

import estimating.EstimateFactory;

import taxi.SwitchFunction;

import handlers.ResultHandler;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mappers.BalanceEntryMapper;

import model.Address;
import model.ChatContact;
import model.DetailData;
import model.FavoritesData;
import model.OfferData;
import model.PlaceRequest;
import model.SyncData;
import model.Transaction;
import model.TransactionCategory;
import model.TransactionType;
import model.TripRecord;
import model.UpdateData;
import model.WalletBalance;

import pageloading.PageLoader;

import pageparsing.PageParser;
import pageparsing.ParserConfig;

import pages.PageBody;

import paymentmethods.PaymentMethodPresenter;

import places.PlaceMatcher;

import presenters.ListPresenter;
import presenters.StartupPresenter;

import prompts.ListPromptAction;
import prompts.PromptAction;
import prompts.PromptCallback;
import prompts.PromptPresenter;

import results.ResultMapping;

import sections.Section;
import sections.SectionKey;

import sectionviews.SectionHolder;

import sources.DetailSource;
import sources.FavoritesSource;
import sources.OfferSource;
import sources.SyncSource;

import stored.StoredEntry;

import tasks.BackgroundTask;
import tasks.FilterPredicate;

import tiebreakers.TieBreaker;

import timing.TimeConfig;

import transactionfilters.TransactionFilter;

import transactions.TransactionItem;
import transactions.TransactionKind;

import updates.UpdateSource;

import utils.SortSpec;
import util.Strings;

import wallet.ConnectionState;
import wallet.WalletEvent;

import mapper.OrderResultMapper;

import walletevents.WalletEventSource;

public final class ValueMapper implements Function {
    public final int kind;
    /**
     * Typed as Object because each kind casts it differently; kinds 6 and 12 return it directly,
     * and kind 18 does not use it.
     */
    public final Object source;

    public ValueMapper(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Function andThen(Function function) {
        // Each of the 24 branches returns the same default composition, so the kind has no effect
        // here.
        switch (this.kind) {
            case 0:
                return Function.super.andThen(function);
            case 1:
                return Function.super.andThen(function);
            case 2:
                return Function.super.andThen(function);
            case 3:
                return Function.super.andThen(function);
            case 4:
                return Function.super.andThen(function);
            case 5:
                return Function.super.andThen(function);
            case 6:
                return Function.super.andThen(function);
            case 7:
                return Function.super.andThen(function);
            case 8:
                return Function.super.andThen(function);
            case 9:
                return Function.super.andThen(function);
            case 10:
                return Function.super.andThen(function);
            case 11:
                return Function.super.andThen(function);
            case 12:
                return Function.super.andThen(function);
            case 13:
                return Function.super.andThen(function);
            case 14:
                return Function.super.andThen(function);
            case 15:
                return Function.super.andThen(function);
            case 16:
                return Function.super.andThen(function);
            case 17:
                return Function.super.andThen(function);
            case 18:
                return Function.super.andThen(function);
            case 19:
                return Function.super.andThen(function);
            case 20:
                return Function.super.andThen(function);
            case 21:
                return Function.super.andThen(function);
            case 22:
                return Function.super.andThen(function);
            default:
                return Function.super.andThen(function);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                TripRecord record = (TripRecord) obj;
                // The time config is read from the provider on every apply, so each record is
                // paired with the config current at mapping time along with its own start, end and
                // timeout.
                TimeConfig config = ((EstimateSource) this.source).timeConfigProvider.current();
                return EstimateFactory.create(record.startTime, record.endTime, record.timeout, config);
            }
            case 1: {
                String body = (String) obj;
                PageLoader loader = (PageLoader) this.source;
                PageBody pageBody = PageParser.parse(body, ParserConfig.getInstance().options);
                boolean loaded;
                // A null parse result skips the event and yields false; a non-null body is emitted
                // as a LOAD_PAGE_BODY event on the loader's events before true is returned.
                if (pageBody != null) {
                    CardAuthState state = CardAuthState.LOAD_PAGE_BODY;
                    CardAuthEvent event = new CardAuthEvent(state, pageBody);
                    loader.state.events.onNext(event);
                    loaded = true;
                } else {
                    loaded = false;
                }
                return loaded;
            }
            case 2:
                // The source's place options are read on each call rather than captured at
                // construction.
                return PlaceMatcher.match((PlaceRequest) obj, ((EstimateSource) this.source).getPlaceOptions());
            case 3: {
                SectionKey key = (SectionKey) obj;
                // A key absent from the map, or mapped to null, gives an empty stream, so callers
                // never receive null here.
                List list = (List) ((Map) this.source).get(key);
                return list != null ? list.stream() : Stream.empty();
            }
            case 4: {
                // Kinds 4 and 5 both wrap section content, with kind 5 reaching it through the
                // holder's section; both ignore the argument.
                ContentBlock content = ((Section) this.source).content;
                return new ContentBlockItem(content);
            }
            case 5: {
                ContentBlock content = ((SectionHolder) this.source).section.content;
                return new ContentBlockItem(content);
            }
            case 6:
                // Ignores the argument and returns the held list itself; a cast does not copy, so
                // callers share that instance.
                return (ArrayList) this.source;
            case 7: {
                WalletEvent event = (WalletEvent) obj;
                ((WalletEventSource) this.source).subject.onNext(event);
                // The constant true only signals that the event was pushed to the source's
                // subject; kinds 13, 15, 16, 17 and 20 follow the same pattern with their own
                // subjects.
                return Boolean.TRUE;
            }
            case 8: {
                List list = (List) obj;
                ListPresenter presenter = (ListPresenter) this.source;
                PromptPresenter promptPresenter = presenter.promptPresenter;
                // The prompt lists the given items; the dialog is shown with the list presenter as
                // owner and its result is converted through ResultMapping before reaching the
                // caller.
                ListPromptAction action = new ListPromptAction(promptPresenter, list, 0);
                PromptCallback callback = new PromptCallback(promptPresenter, 13);
                return promptPresenter.dialogs.show(presenter, action, callback).map(new ResultMapping(29));
            }
            case 9: {
                // Unboxing a null argument here throws NullPointerException.
                boolean restricted = (Boolean) obj;
                StartupPresenter presenter = (StartupPresenter) this.source;
                Completable completable;
                if (restricted) {
                    // When restricted, the resolve action is performed first and the Completable
                    // finishes once resolveEvents emits its first item, whose value is dropped.
                    // Because resolveEvents is a PublishSubject, items emitted before subscription
                    // are not seen.
                    presenter.perform(DriverAction.SHOW_BACKGROUND_RESTRICTION_RESOLVE);
                    PublishSubject subject = presenter.resolveEvents;
                    completable = new ObservableElementAtSingle<>(subject, 0, null).ignoreElement();
                } else {
                    PromptPresenter promptPresenter = presenter.promptPresenter;
                    // Otherwise a prompt is shown and its Completable is returned as is.
                    completable = promptPresenter.prompt(presenter, new PromptAction(promptPresenter, 3),
                            new PromptCallback(promptPresenter, 26));
                }
                return completable;
            }
            case 10: {
                Transaction transaction = (Transaction) obj;
                OrderResultMapper mapper = (OrderResultMapper) this.source;
                // A wrong category is only reported to the logger; mapping continues and the item
                // is still marked AUTHORIZATION.
                if (transaction.category != TransactionCategory.ORDER_AUTHORIZATION_WALLET) {
                    String message = "Wrong category of authorization transaction. TransactionCategory = "
                            .concat(String.valueOf(transaction.category));
                    IllegalArgumentException e = new IllegalArgumentException(message);
                    mapper.logger.report(e);
                }
                WalletBalance walletBalance = new WalletBalance(transaction.balance, transaction.currency);
                Address address = transaction.address;
                // The item receives two balances: first the one built from the whole transaction,
                // then the one from its balance and currency fields.
                WalletBalance transactionBalance = new WalletBalance(transaction);
                return new TransactionItem(address, transactionBalance, walletBalance, TransactionKind.AUTHORIZATION,
                        transaction.category, transaction.type, transaction.time, transaction.comment);
            }
            case 11: {
                Transaction transaction = (Transaction) obj;
                Address address = transaction.address;
                WalletBalance transactionBalance = new WalletBalance(transaction);
                WalletBalance walletBalance = new WalletBalance(transaction.balance, transaction.currency);
                TransactionCategory category = transaction.category;
                TransactionKind transactionKind = TransactionKind.PAYMENT;
                // Incoming money is a top-up, some categories are fines, everything else a payment.
                if (category == null) {
                    // With no category only the type decides: CREDIT gives TOP_UP, and any other
                    // type keeps PAYMENT.
                    if (transaction.type == TransactionType.CREDIT) {
                        transactionKind = TransactionKind.TOP_UP;
                    }
                } else {
                    // Branches on the enum's ordinal, so the result depends on
                    // TransactionCategory's declaration order and shifts if constants are added or
                    // reordered. Trace: ordinal 1 gives TOP_UP, 16 or 32 give FINE, 39 gives
                    // TOP_UP only with CREDIT and PAYMENT otherwise, and any other ordinal stays
                    // PAYMENT.
                    int ordinal = category.ordinal();
                    if (ordinal == 1) {
                        transactionKind = TransactionKind.TOP_UP;
                    } else if (ordinal == 16 || ordinal == 32) {
                        transactionKind = TransactionKind.FINE;
                    } else if (ordinal == 39 && transaction.type == TransactionType.CREDIT) {
                        transactionKind = TransactionKind.TOP_UP;
                    }
                }
                return new TransactionItem(address, transactionBalance, walletBalance, transactionKind,
                        transaction.category, transaction.type, transaction.time, transaction.comment);
            }
            case 12:
                // Ignores the argument and returns the held Long.
                return (Long) this.source;
            case 13: {
                DetailData data = (DetailData) obj;
                ((DetailSource) this.source).uiStateUpdates.onNext(data);
                return Boolean.TRUE;
            }
            case 14: {
                ChatContact contact = (ChatContact) obj;
                Address address = contact.address;
                String name = contact.name;
                // BY_PHONE_NUMBER selects the phone; any other mode, including null, selects the
                // email.
                String value = (ContactMode) this.source == ContactMode.BY_PHONE_NUMBER ? contact.phone : contact.email;
                return new ChatEvent(address, name, value);
            }
            case 15: {
                FavoritesData data = (FavoritesData) obj;
                ((FavoritesSource) this.source).updates.onNext(data);
                return Boolean.TRUE;
            }
            case 16: {
                OfferData data = (OfferData) obj;
                ((OfferSource) this.source).subject.onNext(data);
                return Boolean.TRUE;
            }
            case 17: {
                SyncData data = (SyncData) obj;
                ((SyncSource) this.source).subject.onNext(data);
                return Boolean.TRUE;
            }
            case 18: {
                // The argument is unused. reversed() applies to the whole chain, so the largest
                // long key comes first and ties follow the reverse of TieBreaker's order.
                Comparator comparator = Comparator.comparingLong(new LongValueGetter(3)).thenComparing(new TieBreaker(29))
                        .reversed();
                return new SortSpec(comparator);
            }
            case 19: {
                TransactionKind transactionKind = (TransactionKind) obj;
                // Pairs the source's Address with the argument's transaction kind.
                Address address = (Address) ((Q1_2) this.source).c;
                return new TransactionFilter(address, transactionKind);
            }
            case 20: {
                UpdateData data = (UpdateData) obj;
                ((UpdateSource) this.source).subject.onNext(data);
                return Boolean.TRUE;
            }
            case 21: {
                Collection collection = (Collection) obj;
                PaymentMethodPresenter presenter = (PaymentMethodPresenter) this.source;
                // The first element of the argument is the card to show; an empty collection makes
                // next() throw NoSuchElementException.
                CardEntry entry = (CardEntry) collection.iterator().next();
                Collection related = presenter.cardRepository.cache.getRelated(entry.getKey());
                List selectedIds = presenter.selectedIds;
                // True when at least one related card is both enabled and among the selected ids;
                // stays false when no ids are selected.
                boolean hasEnabledSelected = false;
                if (selectedIds != null && !selectedIds.isEmpty()) {
                    for (Object item : related) {
                        Card card = (Card) ((CardEntry) item).value;
                        if (card.enabled && selectedIds.contains(card.id)) {
                            hasEnabledSelected = true;
                            break;
                        }
                    }
                }
                boolean empty = selectedIds == null || selectedIds.isEmpty();
                boolean notEmpty = !empty;
                // Related entries are fetched a second time to find the first one whose card id is
                // selected, whether or not that card is enabled.
                Collection relatedAgain = presenter.cardRepository.cache.getRelated(entry.getKey());
                StoredEntry selected = null;
                if (notEmpty) {
                    for (Object item : relatedAgain) {
                        StoredEntry candidate = (CardEntry) item;
                        if (selectedIds.contains(((Card) candidate.value).id)) {
                            selected = candidate;
                            break;
                        }
                    }
                }
                // noneSelected means ids are selected but none belongs to this card's related
                // entries, and pending checks only the first selected entry found. Example:
                // selected ids present and the first matching related card ACCEPTED_PENDING gives
                // noneSelected false and pending true.
                boolean noneSelected = notEmpty && selected == null;
                boolean pending = selected != null && ((Card) selected.value).status == CardStatus.ACCEPTED_PENDING;
                String key = entry.getKey();
                Card card = (Card) entry.value;
                CardType type = card.type;
                String masked = ComponentDefaults.prefix("* ", card.lastDigits);
                String month = card.expiryMonth;
                String year;
                String expiry;
                // The expiry text is joined with "/" only when both month and year have text; if
                // either is missing it is null.
                if (Strings.hasText(month) && Strings.hasText(year = card.expiryYear)) {
                    expiry = ComponentDefaults.join(month, "/", year);
                } else {
                    expiry = null;
                }
                boolean expired = card.status == CardStatus.EXPIRED;
                return new CardItem(key, type, masked, expiry, noneSelected, pending, empty, expired, hasEnabledSelected);
            }
            case 22: {
                ResultHandler handler = (ResultHandler) obj;
                BackgroundTask task = (BackgroundTask) this.source;
                // fromCallable runs the task only when the Observable is subscribed, on the task's
                // scheduler; each emitted value passes through CacheCallback with the handler
                // before going downstream.
                Observable observable = Observable.fromCallable(task).subscribeOn(task.scheduler);
                return observable.doOnNext(new CacheCallback(handler, 15));
            }
            default: {
                ConnectionState state = (ConnectionState) obj;
                ArrayList entries = state.entries;
                // A null entry list is treated as empty. Each entry is mapped with the state and
                // the held balance, filtered, collected to a list, and that list is passed through
                // SwitchFunction before being returned.
                Stream stream = entries == null ? Stream.empty() : entries.stream();
                WalletBalance balance = (WalletBalance) this.source;
                return (List) stream.map(new BalanceEntryMapper(5, state, balance)).filter(new FilterPredicate(24))
                        .collect(Collectors.collectingAndThen(Collectors.toList(), new SwitchFunction(3)));
            }
        }
    }

    public final Function compose(Function function) {
        // As with andThen, each branch gives the default composition, which applies the given
        // function before this mapper.
        switch (this.kind) {
            case 0:
                return Function.super.compose(function);
            case 1:
                return Function.super.compose(function);
            case 2:
                return Function.super.compose(function);
            case 3:
                return Function.super.compose(function);
            case 4:
                return Function.super.compose(function);
            case 5:
                return Function.super.compose(function);
            case 6:
                return Function.super.compose(function);
            case 7:
                return Function.super.compose(function);
            case 8:
                return Function.super.compose(function);
            case 9:
                return Function.super.compose(function);
            case 10:
                return Function.super.compose(function);
            case 11:
                return Function.super.compose(function);
            case 12:
                return Function.super.compose(function);
            case 13:
                return Function.super.compose(function);
            case 14:
                return Function.super.compose(function);
            case 15:
                return Function.super.compose(function);
            case 16:
                return Function.super.compose(function);
            case 17:
                return Function.super.compose(function);
            case 18:
                return Function.super.compose(function);
            case 19:
                return Function.super.compose(function);
            case 20:
                return Function.super.compose(function);
            case 21:
                return Function.super.compose(function);
            case 22:
                return Function.super.compose(function);
            default:
                return Function.super.compose(function);
        }
    }
}
