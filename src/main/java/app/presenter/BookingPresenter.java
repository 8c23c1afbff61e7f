/*
 * Drives a booking payment screen for one trip: the view reports events and the presenter answers
 * with UI commands. The constructor watches the offer stream for the trip and reacts once, to the
 * first offer that passes the filter. Entered amounts become currentCost in the currency taken
 * from the host config. A submit sends that cost, with the trip's job key, through the payment
 * repository kept in viewModel. On resume it streams wallet balances, starting with the current
 * one, and sends the currency to the view; injectDependencies fills viewModel, repository and
 * userRepository.
 */
package app.presenter;

import model.JobKey;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.util.Objects;
import java.util.Optional;

import app.bridge.CombinerFactory;
import app.data.action.OneShotAction;
import app.driver.ResultMapper;
import app.di.AppComponent;
import booking.BookingScreen;
import booking.views.BookingScreenBinding;
import app.cache.CachedStore;
import app.contract.LanguageAction;
import session.SessionEvent;
import currencies.CurrencyLookup;
import events.BookingEvent;
import events.BookingEventKind;
import holder.ValueHolder;
import id.OfferStreams;
import id.SurfaceCallbackRegistry;
import logging.Logger;
import ub.ScreenContext;
import network.ApiClient;
import model.Currency;
import payment.PaymentDetails;
import payment.PaymentRequest;
import repository.PaymentRepository;
import screen.ScreenEvent;
import screen.ScreenParams;
import strings.Strings;
import ui.LoggingConsumer;
import ui.ScreenController;
import user.UserRepository;
import util.Checks;

public final class BookingPresenter extends BaseScreenPresenter {
    public final SessionEvent trip;
    /**
     * Cost built from the latest amount event, in currency; a submit sends this value, so it
     * always uses whatever amount was entered last.
     */
    public PaymentDetails currentCost;
    public PaymentDetails cachedCost;
    /**
     * Resolved once from the host config's currency code; used for every PaymentDetails built here
     * and sent to the view on resume.
     */
    public final Currency currency;
    public boolean submitted;
    public UserRepository userRepository;
    /**
     * Holds the logger and the payment repository holder built in injectDependencies; the submit
     * path reads both from it.
     */
    public SurfaceCallbackRegistry viewModel;
    public OfferStreams repository;
    /**
     * Read only by render, which forwards it as the progress flag.
     */
    public boolean loading;

    public BookingPresenter(ScreenContext context, SessionEvent trip) {
        super(context);
        this.trip = trip;
        currency = CurrencyLookup.forCode(host().config.currencyCode);
        combiner = new CombinerFactory(22);
        // Only the first offer that passes OfferPredicate(3) is used: take(1) ends the stream
        // after it, StateMapper(this, 1) turns it into a completable, and OneShotAction(this, 27)
        // runs when that completes.
        Observable offers = repository.observeOffersFor(trip);
        subscriptions.addAll(new Disposable[] {
            new ObservableFlatMapCompletableCompletable<>(
                    new ObservableTake<>(
                        new ObservableFilter<>(
                                offers, new OfferPredicate(3)
                        ), 1
                    ), new StateMapper(this, 1), false
            ).subscribe(new OneShotAction(this, 27))
        });
    }


    @Override
    public final void onCommand(ScreenEvent event) {
        ScreenEvent bookingEvent = (BookingEvent) event;
        // Ordinal 0 closes the screen, 1 carries an entered amount and 2 submits the payment; any
        // other kind is ignored.
        int ordinal = ((BookingEventKind) bookingEvent.kind).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    send(LanguageAction.SHOW_PROGRESS, Boolean.TRUE);
                    SurfaceCallbackRegistry registry =
                            viewModel;
                    JobKey jobKey = trip.getDetails().jobKey;
                    PaymentDetails cost = currentCost;
                    PaymentRepository paymentRepository =
                            (PaymentRepository) ((ValueHolder) registry.repositoryHolder).value;
                    // The request pairs the last entered cost with the trip's job key.
                    PaymentRequest request = new PaymentRequest();
                    request.amount = cost;
                    request.jobKey = jobKey;
                    Single single = paymentRepository.apiClient.service.submitPayment(request);
                    // ResultMapper(7) turns the server response into the Boolean result that
                    // BalanceConsumer(this, 1) receives.
                    SingleMap map = new SingleMap<>(single, new ResultMapper(7));
                    Logger logger = (Logger) registry.logger;
                    Objects.requireNonNull(logger);
                    // A failed request is logged and then reported as a false result.
                    subscriptions.addAll(new Disposable[] {
                        new SingleDoOnError<>(map, new LoggingConsumer(logger, 17))
                            .onErrorReturnItem(Boolean.FALSE)
                            .subscribe(new BalanceConsumer(this, 1))
                    });
                }
            } else {
                // The payload must be a non-null Long. The cost is stored for any amount, but
                // confirm is enabled only when it is positive: 0 disables it, 1500 enables it.
                Long amount = (Long) bookingEvent.payload;
                this.currentCost = new PaymentDetails(amount, this.currency);
                send(LanguageAction.ENABLE_CONFIRM, amount > 0);
            }
        } else {
            close();
        }
    }

    /** Shows the screen's loading state. */
    public final void render() {
        send(LanguageAction.SHOW_PROGRESS, loading);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // startWithItem makes the first emission the host's current balance, wrapped as
        // Optional.empty() when that balance is null, so the view gets a value before the stream
        // itself emits.
        Observable balances = host()
                .balanceStream.startWithItem(Optional.ofNullable(this.host().currentBalance));
        subscriptions.addAll(new Disposable[] {
            new ObservableMap<>(balances, new StateMapper(this, 0))
                .subscribe(new BalanceConsumer(this, 0))
        });
        this.send(LanguageAction.SET_CURRENCY, this.currency);
    }

    @Override
    public final void injectDependencies(AppComponent component) {
        // The payment repository wraps the ApiClient from the component and sits in a ValueHolder
        // that the submit path unwraps.
        ValueHolder holder = new ValueHolder(
                new PaymentRepository((ApiClient) component.apiClientProvider.get()), 10);
        SurfaceCallbackRegistry registry =
                new SurfaceCallbackRegistry();
        registry.logger = Logger.forClass(SurfaceCallbackRegistry.class);
        registry.repositoryHolder = holder;
        viewModel = registry;
        repository = component.createNotifier();
        UserRepository users = ((CachedStore) component.holder).userRepository();
        Checks.notNull(users);
        userRepository = users;
    }

    @Override
    public final ScreenController createScreen(ScreenParams params) {
        BookingScreen screen = new BookingScreen(params, 5);
        BookingScreenBinding binding = (BookingScreenBinding) screen.binding;
        binding.backButton.bind(screen.icons.get("ARROW_LEFT"));
        Strings strings = screen.resolveStrings();
        binding.titleView.bind(strings.bookingTitle());
        binding.subtitleView.bind(strings.bookingSubtitle());
        binding.actionView.bind(strings.bookingAction());
        binding.actionView.setShown(false);
        return screen;
    }
}
