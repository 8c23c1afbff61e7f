/*
 * Drives one of two history screens, picked by kind. Kind 0 requests job pages through the session
 * manager, keeps them in a JobGroups, and emits the progress, empty and list actions. Any other
 * kind loads wallet transactions one generation at a time, from the holder's cached list, local
 * storage or the server, and files them by day in a TreeMap. Both kinds share loadSubscription,
 * which blocks a second load while one is running, and pendingGeneration, the next page is
 * pendingGeneration - 1. injectDependencies has to run before events that use interactor. onStart
 * starts the first load, and onStop disposes it.
 */
package app.presenter;

import app.contract.LocationAction;

import base.Entity;

import app.bridge.CombinerFactory;


import collect.ListFactory;

import contract.JobsEvent;
import contract.JobsEventType;

import app.cache.CachedStore;
import core.JobsNavigator;

import app.di.AppComponent;

import event.ScreenEvent;
import ui.ScreenParams;

import app.factory.ActivityNavigator;
import app.factory.FeatureComponent;
import app.factory.ScreenNavigationConsumer;
import app.factory.ViewModelFactory;

import historyui.HistoryBinding;
import historyui.HistoryClickListener;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;

import java.util.Objects;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import job.Job;
import session.SessionEvent;

import jobstrings.JobsStrings;

import list.ListSection;

import logging.LogLevel;

import model.Address;
import model.Currency;
import model.WalletBalance;

import scheduledjobs.OfferFunctions;

import payment.TransactionCategory;
import payment.TransactionItem;

import model.Transaction;
import model.TransactionType;
import model.TransactionsMessage;

import proto.OrdersRequest;
import proto.TransactionsRequest;

import disposal.DisposableUtils;

import ub.ScreenContext;

import screens.HistoryScreen;
import screens.ScreenTask;

import app.domain.usecase.RideSessionManager;
import session.SessionFunction;

import settings.SettingKey;

import store.JobGroups;

import id.SurfaceCallbackRegistry;

import support.Listeners;

import sync.SyncTask;

import text.MessageFormatter;

import util.Checks;
import util.DateKeys;

import controller.ScreenController;

import wallet.TransactionsState;
import Fa.TopUpCommandType;

import walletevents.TransactionsEvent;
import walletevents.TransactionsEventType;

import walletscreens.TransactionsScreen;

import walletstrings.TransactionStrings;

import walletui.TransactionsBinding;
import walletui.TransactionsClickListener;

import widget.Refreshable;

/**
 * Kind 0 shows the jobs history, kind 1 the wallet transactions grouped by day.
 */
public final class HistoryPresenter extends BaseScreenPresenter {
    /**
     * Set in injectDependencies; opens the job detail screen (kind 0) and the transaction item
     * screen (other kinds).
     */
    public FeatureComponent interactor;
    /**
     * A non-null, undisposed value means a load is in flight: loadJobs and transaction paging
     * return early then, and updateProgress and updateEmptyState derive the spinner and empty
     * flags from it.
     */
    public Disposable loadSubscription;
    public final int kind;
    /**
     * A JobGroups for kind 0, or a TreeMap from day key to a list of TransactionItem for other
     * kinds; every method casts it by kind, so a kind-specific method called on the wrong kind
     * throws ClassCastException.
     */
    public final Object state;
    /**
     * -1 until a page is known. For transactions, onStart copies it from the first cached
     * transaction, and paging moves it down by one per page, stopping once it is not above zero.
     */
    public long pendingGeneration;

    public HistoryPresenter(ScreenContext context, int kind) {
        super(context);
        this.kind = kind;
        switch (kind) {
            case 1:
                // Reverse key order puts larger day keys first when the groups are iterated.
                state = new TreeMap<>(Collections.reverseOrder());
                pendingGeneration = -1L;
                // stateMapper is inherited; each kind installs its own mapper before any event
                // arrives.
                stateMapper = new StateActionFactory(8);
                return;
            default:
                state = new JobGroups(5, (byte) 0);
                pendingGeneration = -1L;
                stateMapper = new CombinerFactory(25);
                return;
        }
    }

    @Override
    public final void onEvent(ScreenEvent screenEvent) {
        // Kind 0 expects a JobsEvent and every other kind a TransactionsEvent; the casts throw if
        // a screen sends the other type.
        switch (kind) {
            case 0:
                {
                    ScreenEvent event = (JobsEvent) screenEvent;
                    // Ordinal 0 closes the screen, 1 opens a job's details, 2 asks for the next
                    // page; any other ordinal is ignored.
                    int ordinal = ((JobsEventType) event.type).ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            Address address = (Address) event.payload;
                            FeatureComponent interactor = this.interactor;
                            Object found = null;
                            // Linear scan over the indexed jobs for the one whose id equals the
                            // address payload; if none matches, found stays null and a null order
                            // is passed on to ViewModelFactory.
                            Iterator iterator = ((JobGroups) state).index.keySet().iterator();
                            while (iterator.hasNext()) {
                                Entity job = (Job) iterator.next();
                                if (Objects.equals(job.getId(), address)) {
                                    found = job;
                                    break;
                                }
                            }
                            SessionEvent order = (SessionEvent) found;
                            // This subscription is not added to subscriptions, so it is left to
                            // finish on its own.
                            interactor.execute(this, new ViewModelFactory(interactor, order, 7), new ActivityNavigator(interactor, 15))
                                    .subscribe();
                            return;
                        }
                        // Paging runs only while online and only if a positive generation is
                        // pending; for example, 5 loads cursor 4, while 0 or -1 loads nothing.
                        // loadJobs also returns early if a load is already running.
                        if (ordinal == 2 && isOnline()) {
                            long generation = this.pendingGeneration;
                            if (generation > 0L) {
                                loadJobs(generation - 1L);
                            }
                        }
                    } else {
                        close();
                    }
                    return;
                }
            default:
                {
                    ScreenEvent event = (TransactionsEvent) screenEvent;
                    int ordinal = ((TransactionsEventType) event.type).ordinal();
                    // Ordinal 0 closes the screen, 2 opens a transaction item, 3 loads the next
                    // page; 1 and any other ordinal do nothing.
                    if (ordinal != 0) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                Disposable subscription = this.loadSubscription;
                                // A new page starts only when no load is running, an older
                                // generation exists and the device is online.
                                if ((subscription == null || subscription.isDisposed()) && this.pendingGeneration > 0L
                                        && isOnline()) {
                                    RideSessionManager manager = sessionManager();
                                    // The counter is lowered before the load starts: with
                                    // pendingGeneration 3, generation 2 is requested and 2 is
                                    // stored at once.
                                    long generation = this.pendingGeneration - 1L;
                                    this.pendingGeneration = generation;
                                    SurfaceCallbackRegistry holder = manager.transactionHolder;
                                    Maybe source;
                                    if (generation < 0L) {
                                        source = MaybeEmpty.INSTANCE;
                                    } else {
                                        List cached = (List) holder.transactions;
                                        // The holder's list is reused only when its first
                                        // transaction carries the wanted generation, so a list
                                        // cached for a different page is never shown under this
                                        // one.
                                        if (cached != null
                                                && ((Transaction) cached.get(0)).generation.longValue() == generation) {
                                            source = Maybe.just((List) holder.transactions);
                                        } else {
                                            // Try the local copy first, then fall back to the server.
                                            String key = holder.storageKey(generation);
                                            RideSessionManager owner = (RideSessionManager) holder.session;
                                            owner.log.info("Reading transactions from local storage. Generation=" + generation);
                                            Object stored = null;
                                            try {
                                                TransactionsMessage storedList = (TransactionsMessage) RideSessionManager
                                                        .readStoredMessage(owner, key);
                                                if (storedList != null) {
                                                    stored = storedList.transactions;
                                                }
                                            } catch (IOException e) {
                                                // A read failure is logged at DEBUG and that
                                                // generation's stored copy is invalidated; stored
                                                // stays null, so the server path below is taken.
                                                String message = MessageFormatter.append(generation,
                                                        "Can not read transactions from local storage. generation = ");
                                                owner.log.report(LogLevel.DEBUG, e, message);
                                                holder.invalidate(generation);
                                            }
                                            // A missing stored message, or one whose transactions
                                            // field is null, also falls through to the server
                                            // request.
                                            if (stored != null) {
                                                source = Maybe.just(stored);
                                            } else {
                                                TransactionsRequest request = new TransactionsRequest();
                                                request.generation = generation;
                                                Maybe maybe = owner.requestTransactions(request);
                                                OfferFunctions mapper = new OfferFunctions(28);
                                                // The server reply is flattened by
                                                // OfferFunctions(28), and each success goes through
                                                // SyncTask with the holder before it reaches the
                                                // presenter.
                                                source = new MaybeFlatten<>(maybe, mapper).doOnSuccess(new SyncTask(holder, 23));
                                            }
                                        }
                                    }
                                    TransactionsConsumer onSubscribe = new TransactionsConsumer(this, 0);
                                    Consumer empty = Functions.emptyConsumer();
                                    Action none = Functions.EMPTY_ACTION;
                                    // Only the onSubscribe slot is real: TransactionsConsumer kind
                                    // 0 runs when the load subscribes, and every other hook is a
                                    // no-op.
                                    MaybePeek peek = new MaybePeek<>(source, onSubscribe, empty, empty, none, none, none);
                                    PresenterAction onFinally = new PresenterAction(this, 5);
                                    // PresenterAction kind 5 runs after success, empty, error or
                                    // disposal alike. The result goes to TransactionsConsumer kind
                                    // 1, the same handler onStart attaches to routeSubject.
                                    this.loadSubscription = new MaybeDoFinally<>(peek, onFinally)
                                            .subscribe(new TransactionsConsumer(this, 1));
                                }
                            }
                        } else {
                            TransactionItem item = (TransactionItem) event.payload;
                            FeatureComponent interactor = this.interactor;
                            // Added to subscriptions so the navigation is disposed together with
                            // the presenter's other work.
                            subscriptions.add(interactor
                                    .execute(this, new ScreenTask(15, interactor, item), new ScreenNavigationConsumer(interactor, 6))
                                    .subscribe());
                        }
                    } else {
                        close();
                    }
                    return;
                }
        }
    }

    @Override
    public final void onStop() {
        // Both kinds behave alike: base teardown first, then any in-flight page load is disposed,
        // so its callbacks stop reaching the view.
        switch (kind) {
            case 0:
                super.onStop();
                DisposableUtils.dispose(loadSubscription);
                return;
            default:
                super.onStop();
                DisposableUtils.dispose(loadSubscription);
                return;
        }
    }

    @Override
    public final void onStart() {
        int kind = this.kind;
        super.onStart();
        switch (kind) {
            case 0:
                // Cursor -1 asks for the first page. The byDate map is then emitted, so job groups
                // already held show at once while the request runs.
                loadJobs(-1L);
                updateProgress();
                updateEmptyState();
                emit(LocationAction.SHOW_JOBS, ((JobGroups) state).byDate);
                return;
            default:
                {
                    // Cached transactions are shown immediately, and their first element fixes
                    // which generation paging continues from; an empty or missing list leaves
                    // pendingGeneration at -1, which disables paging.
                    List list = sessionManager().getTransactions();
                    if (Checks.hasItems(list)) {
                        pendingGeneration = ((Transaction) list.get(0)).generation;
                        showTransactions(list);
                    }
                    // Later transaction lists pushed on routeSubject are handled by the same
                    // consumer as paged loads.
                    subscriptions.add(sessionManager().routeSubject.subscribe(new TransactionsConsumer(this, 1)));
                    return;
                }
        }
    }

    @Override
    public void onSettingChanged(SettingKey key) {
        switch (kind) {
            case 0:
                if (key == SettingKey.TIMEZONE) {
                    // Regroup all jobs so the day keys follow the new time zone.
                    JobGroups groups = (JobGroups) this.state;
                    TreeMap byDate;
                    // A copy is needed because byDate is cleared next; the copy keeps the old
                    // lists so each job can be re-added and filed again by groups.add.
                    TreeMap map = new TreeMap<>(byDate = groups.byDate);
                    byDate.clear();
                    groups.index.clear();
                    Iterator iterator = map.keySet().iterator();
                    while (iterator.hasNext()) {
                        for (Job job : (List<Job>) map.get((Long) iterator.next())) {
                            groups.add(job);
                        }
                    }
                    emit(LocationAction.SHOW_JOBS, groups.byDate);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void injectDependencies(AppComponent component) {
        switch (kind) {
            case 0:
                {
                    // Both kinds take the feature component from the CachedStore holder and keep
                    // it as interactor.
                    FeatureComponent featureComponent = ((CachedStore) component.holder).featureComponent();
                    Checks.notNull(featureComponent);
                    interactor = featureComponent;
                    return;
                }
            default:
                {
                    FeatureComponent featureComponent = ((CachedStore) component.holder).featureComponent();
                    Checks.notNull(featureComponent);
                    interactor = featureComponent;
                    return;
                }
        }
    }

    /**
     * Starts one job page request for the given cursor unless a load is already running; onStart
     * passes -1 and paging passes pendingGeneration - 1.
     */
    public void loadJobs(long cursor) {
        Disposable subscription = this.loadSubscription;
        if (subscription != null && !subscription.isDisposed()) {
            return;
        }
        RideSessionManager manager = sessionManager();
        OrdersRequest request = new OrdersRequest();
        request.cursor = cursor;
        // The reply is mapped by SessionFunction and handed to JobsConsumer kind 0 on success.
        // JobsHandler kind 0 then sees success and error alike. Next comes ResponseMapper(6) and
        // JobsConsumer kind 1, and JobsHandler kind 1 is the final subscriber.
        this.loadSubscription = manager.requestOrders(request).map(new SessionFunction(manager, 2)).doOnSuccess(new JobsConsumer(this, 0))
                .doOnEvent(new JobsHandler(this, 0)).map(new ResponseMapper(6)).doOnSuccess(new JobsConsumer(this, 1))
                .subscribe(new JobsHandler(this, 1));
        // Runs right after subscribing, so the spinner and empty flag reflect the new in-flight
        // load.
        updateProgress();
        updateEmptyState();
    }

    /**
     * Adds a list of transactions to the day groups and emits the full state; a null list returns
     * without emitting. Items are only appended, so each page adds to the days already held.
     */
    public void showTransactions(List list) {
        if (list == null) {
            return;
        }
        Iterator iterator = list.iterator();
        Map groups = (TreeMap) this.state;
        while (iterator.hasNext()) {
            Transaction transaction = (Transaction) iterator.next();
            Address address = transaction.address;
            // amount is built from the whole transaction, while balance pairs the running balance
            // with the transaction's currency.
            WalletBalance amount = new WalletBalance(transaction);
            Long balanceValue = transaction.balance;
            Currency currency = transaction.currency;
            WalletBalance balance = new WalletBalance(balanceValue, currency);
            model.TransactionCategory type = transaction.category;
            TransactionType credit = TransactionType.CREDIT;
            TransactionCategory category = TransactionCategory.PAYMENT;
            TransactionCategory topUp = TransactionCategory.TOP_UP;
            // Category defaults to PAYMENT. With no type, a CREDIT counts as a top-up. Otherwise
            // the category follows the TransactionCategory ordinal, so reordering that enum changes
            // the mapping: 1 is a top-up, 16 and 32 are fines, and 39 is a top-up only when it is
            // a CREDIT.
            if (type == null) {
                // For example, a transaction with no category and type CREDIT becomes TOP_UP, and
                // a debit with no category stays PAYMENT.
                if (transaction.type == credit) {
                    category = topUp;
                }
            } else {
                int ordinal = type.ordinal();
                if (ordinal == 1) {
                    category = topUp;
                } else if (ordinal == 16 || ordinal == 32) {
                    category = TransactionCategory.FINE;
                } else if (ordinal == 39 && transaction.type == credit) {
                    category = topUp;
                }
            }
            model.TransactionCategory itemType = transaction.category;
            TransactionType direction = transaction.type;
            long timestamp = transaction.time;
            String description = transaction.comment;
            TransactionItem item = new TransactionItem(address, amount, balance, category, itemType, direction, timestamp,
                    description);
            ((List) groups.computeIfAbsent(DateKeys.dayOf(timestamp), new ListFactory(16))).add(item);
        }
        // hasTransactions is false only when no day group exists at all.
        boolean hasTransactions = !groups.isEmpty();
        emit(TopUpCommandType.SHOW_TRANSACTIONS, new TransactionsState(groups, hasTransactions));
    }

    /**
     * Reads state as JobGroups, so it serves kind 0 only; the empty message shows only when no
     * load is running and no job groups exist.
     */
    public void updateEmptyState() {
        Disposable subscription = this.loadSubscription;
        boolean empty = (subscription == null || subscription.isDisposed())
                && ((JobGroups) state).byDate.isEmpty();
        emit(LocationAction.SHOW_NO_ORDERS, empty);
    }

    /**
     * Progress shows exactly while loadSubscription is live.
     */
    public void updateProgress() {
        Disposable subscription = this.loadSubscription;
        boolean loading = subscription != null && !subscription.isDisposed();
        emit(LocationAction.SHOW_PROGRESS, loading);
    }

    @Override
    public final ScreenController createView(ScreenParams params) {
        switch (kind) {
            case 0:
                {
                    AppComponent component = sessionManager().component;
                    // Kind 0 builds the job history screen with the component's navigator, hides
                    // progress at first, and wires both item and page clicks to
                    // HistoryClickListener.
                    HistoryScreen screen = new HistoryScreen(params, 1);
                    screen.navigator = (JobsNavigator) component.navigatorProvider.get();
                    JobsStrings strings = screen.strings();
                    HistoryBinding binding = (HistoryBinding) screen.binding;
                    binding.toolbar.bind(screen.icons.get("ARROW_LEFT"));
                    binding.title.bind(strings.title());
                    binding.progress.setShown(false);
                    binding.emptyMessage.bind(strings.emptyMessage());
                    ListSection list = binding.list;
                    list.itemListener = new HistoryClickListener(screen);
                    Object host = list.host;
                    // Each listener change refreshes the list host, if one is attached, so the new
                    // listener takes effect.
                    if (host != null) {
                        ((Refreshable) host).refresh();
                    }
                    ListSection sameList = binding.list;
                    sameList.pageListener = new HistoryClickListener(screen);
                    Object sameHost = sameList.host;
                    if (sameHost != null) {
                        ((Refreshable) sameHost).refresh();
                    }
                    return screen;
                }
            default:
                {
                    // Other kinds build the transactions screen: the toolbar is tinted from the
                    // current style, the action button and page clicks go to
                    // TransactionsClickListener kinds 0 and 1, and item clicks go to Listeners(8).
                    TransactionsScreen screen = new TransactionsScreen(params, 7);
                    TransactionStrings strings = screen.strings();
                    TransactionsBinding binding = (TransactionsBinding) screen.binding;
                    binding.toolbar.bind(screen.icons.get("ARROW_LEFT"));
                    binding.toolbar.tint(screen.styles.current().toolbarTint());
                    binding.title.bind(strings.title());
                    binding.actionButton.setOnClick(new TransactionsClickListener(screen, 0));
                    ListSection list = binding.list;
                    list.pageListener = new TransactionsClickListener(screen, 1);
                    Object host = list.host;
                    if (host != null) {
                        ((Refreshable) host).refresh();
                    }
                    ListSection sameList = binding.list;
                    sameList.itemListener = new Listeners(8);
                    Object sameHost = sameList.host;
                    if (sameHost != null) {
                        ((Refreshable) sameHost).refresh();
                    }
                    binding.emptyMessage.bind(strings.emptyMessage());
                    return screen;
                }
        }
    }
}
