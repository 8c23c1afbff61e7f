/*
 * Drives the wallet top-up screen: it builds the view, shows the fee for the chosen source, and on
 * confirm runs the payment, then follows the result through whichever completion step the payment
 * method needs. onStart and submitTopUp subscribe reactive chains whose Disposables go into
 * subscriptions, and results come back through PresenterConsumer and PresenterAction instances
 * chosen by number. handlePaymentResult maps a PaymentResult to a Maybe by status and method: it
 * finishes at once, fails, or continues through a flow run, a status watch, a redirect or
 * resultSubject, which view events complete. The selection, card and amount given to the
 * constructor are reused by every request.
 */
package wallet.topup;

import com.lanviren.taxi.driver.R;
import activities.ActivityLauncher;

import app.analytics.Analytics;

import android.content.Intent;
import android.net.Uri;

import api.WalletApiClient;

import binders.TopUpViewBinder;

import binding.ViewBinder;

import callables.SelectionCallable;

import calls.PaymentCall;

import R4.Preconditions;

import Fa.TopUpAction;

import app.di.AppComponent;

import app.core2.Registry;

import dana.DanaPaymentResult;

import databinding.WalletTopUpBinding;

import events.ViewEvent;
import events.ViewEventType;

import fawry.FawryPaymentResult;

import app.factory.FeatureComponent;
import flow.FlowHandler;
import app.factory.MappingFunction;

import flowcallbacks.AccountPaymentCall;
import flowcallbacks.FlowCallback;

import entries.ChatEntry;
import chat.ChatEntryKey;
import funding.PaymentResult;

import holders.LabelHolder;

import input.AmountValidator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybePeek;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;

import channels.ChannelMatcher;

import mobilemoney.MobileMoneyPaymentResult;

import model.Address;
import model.WalletBalance;

import modules.AppModule;

import mvp.BaseEvent;
import mvp.Storage;

import navigation.Navigator;

import payments.PaymentMethodKind;
import payments.PaymentStatus;

import pix.PixPaymentResult;

import presentation.BasePresenter;
import presentation.PendingRedirect;

import proto.RedirectRequest;
import proto.SourceOfFundRequest;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeDoFinally;

import redirect.RedirectPaymentResult;

import repositories.CardsRepository;
import repositories.WalletRepository;

import app.presenter.DispatchConsumer;
import app.presenter.DispatchingCallback;
import app.presenter.StateActionFactory;

import selection.PaymentSelection;

import app.domain.usecase.RideSessionManager;

import storage.StoredEntry;

import app.deeplink.PaymentStore;

import texts.TextProvider;

import util.StringUtils;

import app.wallet.payments.WalletService;

import app.wrap.WrapperContext;

public final class WalletTopUpPresenter extends BasePresenter {

    public final FeatureComponent topUpFlow;
    public final Navigator navigator;
    public final PaymentStore cardRepository;
    public final WalletService topUpRepository;
    public final WalletService feeUseCase;
    public final ChatEntry selectedCard;
    public final PaymentSelection paymentSelection;
    public final WalletBalance amount;
    /**
     * One subject at a time. The GoPay and DANA paths hand it out and it completes only on
     * view events 3 or 4. A MaybeSubject stays terminated once completed, so handlePaymentResult
     * replaces a completed one before handing it out again.
     */
    public MaybeSubject resultSubject = MaybeSubject.create();
    public boolean cvvEntered;
    public Boolean pendingCancel;
    /** The result of the payment that completed the top-up; null until one did. */
    public PaymentResult result;

    /**
     * Takes its services, top-up flow and navigator from the module the session exposes as
     * analyticsTracker; storage passes through Preconditions.checkNotNull before the PaymentStore
     * is built on it.
     */
    public WalletTopUpPresenter(Registry registry, PaymentSelection selection, ChatEntry entry, WalletBalance amount) {
        super(registry);
        AppModule paymentModule = session().analyticsTracker;
        this.topUpRepository = paymentModule.topUpService();
        this.feeUseCase = paymentModule.feeService();
        CardsRepository cardsRepository = (CardsRepository) paymentModule.cardsRepositoryProvider.get();
        this.topUpFlow = paymentModule.flows.topUpFlow();
        this.navigator = (Navigator) paymentModule.navigatorProvider.get();
        AppComponent appComponent = paymentModule.appComponent;
        Preconditions.checkNotNull(appComponent.storage());
        app.storage.Storage clock = appComponent.storage();
        Preconditions.checkNotNull(clock);
        this.cardRepository = new PaymentStore(clock);
        this.paymentSelection = selection;
        this.selectedCard = entry;
        this.amount = amount;
        this.actionFactory = new StateActionFactory(28);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Confirm starts enabled because cvvEntered defaults to false and is inverted here;
        // setting it to true would disable confirm on the next start.
        emit(TopUpAction.ENABLE_CONFIRM, !this.cvvEntered);
        Disposable[] disposableArray = new Disposable[1];
        // Each start runs a new fee lookup for the constructor's selection, amount and card;
        // PresenterConsumer 0 receives the result, and the Disposable joins subscriptions.
        disposableArray[0] = this.feeUseCase.resolveSource(this.paymentSelection, this.amount, this.selectedCard).subscribe(new PresenterConsumer(this, 0));
        subscriptions.addAll(disposableArray);
    }

    @Override
    public final void onViewEvent(BaseEvent event) {
        BaseEvent viewEvent = (ViewEvent) event;
        // dispatched by the position of the event type in its enum
        switch (((ViewEventType) viewEvent.type).ordinal()) {
            // The cases depend on the declaration order of ViewEventType, so reordering that enum
            // changes which branch runs.
            case 0:
                this.pendingCancel = Boolean.FALSE;
                this.close();
                return;
            case 1:
                // Case 1 submits with the CVV from the payload; case 2 logs an attempt and submits
                // without one, and submitTopUp then asks for the CVV if the card needs it.
                submitTopUp((String) viewEvent.payload);
                return;
            case 2:
                Analytics.logEvent("Wallet_CardTopupAttempt");
                submitTopUp(null);
                return;
            case 3:
                // The payload URL is opened in another app through ACTION_VIEW;
                // FLAG_ACTIVITY_NEW_TASK allows the launch from the navigator's context even when
                // that context is not an Activity.
                String url = (String) event.payload;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityLauncher.startActivity(this.navigator.context, intent, R.string.open_link_no_app);
                // Completing the subject ends, with no value, the Maybe that handlePaymentResult
                // returned for the dialog methods, so the submit chain reaches its
                // empty-completion handler.
                this.resultSubject.onComplete();
                return;
            case 4:
                // Case 4 completes it the same way without opening a link; every other event type
                // is ignored.
                this.resultSubject.onComplete();
                return;
            default:
                return;
        }
    }

    @Override
    public final ViewBinder createViewState(Storage storage) {
        // Builds the binder, then fills the toolbar icon and tint, the title texts and the amount
        // validator before returning it.
        TopUpViewBinder binder = new TopUpViewBinder(storage, 5);
        TextProvider texts = binder.texts();
        WalletTopUpBinding binding = binder.binding;
        binding.toolbar.setNavigationIcon(binder.icons.get("ARROW_LEFT"));
        binding.toolbar.setNavigationIconTint(binder.theme.palette().primaryColor());
        binding.title.setText(texts.walletTopUpTitle());
        binding.subtitle.setText(texts.walletTopUpSubtitle());
        binding.amountInput.setValidator(new AmountValidator(2));
        return binder;
    }

    /**
     * Runs one top-up attempt with an optional CVV. A card that needs a CVV, when none is given,
     * makes the view ask for it and stops. Otherwise it resolves the payload, falling back to a
     * source-of-fund request for the selection's address, then pays and follows the result,
     * routing success, error and empty completion to numbered PresenterConsumer and
     * PresenterAction instances.
     */
    public final void submitTopUp(String cvv) {
        StoredEntry card = this.selectedCard;
        // Only a null cvv triggers the request; an empty string passes through to payment.
        if (card != null && ((ChatEntryKey) card.key).cvvRequired && cvv == null) {
            this.signal(TopUpAction.REQUEST_CARD_CVV);
            return;
        }
        PaymentSelection selection = this.paymentSelection;
        // The callable runs lazily on subscribe; if it yields nothing, the Maybe completes empty
        // and switchIfEmpty falls back to the server below.
        Maybe payload = new MaybeFromCallable<>(new SelectionCallable(selection, 8));
        Address address = selection.address;
        WalletApiClient apiClient = ((WalletRepository) this.topUpRepository.repository).apiClient;
        SourceOfFundRequest request = new SourceOfFundRequest();
        request.address = address;
        // The Single is created here but subscribed only when the payload Maybe turns out empty.
        Single sourceOfFund = apiClient.gateway.walletApi.getSourceOfFund(request);
        // PresenterConsumer 1 sees the response on success before MappingFunction 11 flattens it,
        // and DispatchConsumer 13 then sees the resulting value.
        SingleDoOnSuccess source = new SingleDoOnSuccess<>(sourceOfFund, new PresenterConsumer(this, 1));
        Maybe sourceMaybe = payload.switchIfEmpty(new SingleFlatMapMaybe<>(source, new MappingFunction(11)).doOnSuccess(new DispatchConsumer(selection, 13)));

        // DispatchingCallback 8 turns the resolved source into the payment, using this presenter
        // and the cvv, and the next step, built with this presenter and 17, flattens that result
        // once more.
        MaybeFlatten paid = new MaybeFlatten(sourceMaybe, new DispatchingCallback(8, (Object) this, (Object) cvv));
        MaybeFlatten payWithResult = new MaybeFlatten<>(paid, new com.google.firebase.messaging.A_2(this, 17));
        // MaybePeek adds only an onSuccess hook, PresenterConsumer 2; every other hook is empty.
        MaybePeek peek = new MaybePeek<>(payWithResult, new PresenterConsumer(this, 2), Functions.emptyConsumer(),
                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);

        // doFinally runs PresenterAction 1 once after success, error, empty completion or
        // disposal; the value goes to PresenterConsumer 3, errors to 4 and empty completion to
        // PresenterAction 0.
        Disposable d = new MaybeDoFinally(peek, new PresenterAction(this, 1)).subscribe(new PresenterConsumer(this, 3), new PresenterConsumer(this, 4),
                new PresenterAction(this, 0));

        // Each call adds its own Disposable, so a second submit does not cancel the first.
        subscriptions.addAll(new Disposable[] {d});
    }

    public final Maybe handlePaymentResult(PaymentResult result, PaymentMethodKind paymentMethod) {
        if (this.resultSubject.hasComplete()) {
            this.resultSubject = MaybeSubject.create();
        }
        // Captured before the branches, so both dialog paths return the same instance that view
        // events 3 and 4 complete.
        MaybeSubject resultSubject = this.resultSubject;

        if (paymentMethod == PaymentMethodKind.BY_GOPAY) {
            // The result is cast before the status check, so a BY_GOPAY result of another type
            // throws ClassCastException even when rejected.
            String url = ((LabelHolder) result).text;
            // A result that is not REJECTED and carries a URL shows the dialog and waits on
            // resultSubject; a rejected one or a null URL falls through to the status switch.
            if (result.status != PaymentStatus.REJECTED && url != null) {
                emit(TopUpAction.SHOW_GOPAY_DIALOG, url);
                return resultSubject;
            }
        }

        if (paymentMethod == PaymentMethodKind.BY_DANA_E_WALLET) {
            // Same rule for BY_DANA_E_WALLET, reading the URL from DanaPaymentResult.
            String url = ((DanaPaymentResult) result).url;
            if (result.status != PaymentStatus.REJECTED && url != null) {
                emit(TopUpAction.SHOW_DANA_DIALOG, url);
                return resultSubject;
            }
        }

        // dispatched by the position of the status in its enum
        switch (result.status.ordinal()) {
            // Ordinal 0 succeeds at once with the result, 2 fails, and 4 and 7 continue the
            // payment; 1, 3, 5, 6 and anything above 7 end in IllegalArgumentException.
            case 0:
                return Maybe.just(result);
            case 2:
                return Maybe.error(new Throwable("Top up payment rejected " + result));
            case 4:
                if (paymentMethod == PaymentMethodKind.BY_STRIPE_APPLE_PAY) {
                    // For BY_STRIPE_APPLE_PAY, status 4 waits for the first trip update matching
                    // the address and hands it to StatusFunction 1; without a session this
                    // completes empty.
                    return this.watchPaymentStatus(result.address).flatMap(new StatusFunction(this, paymentMethod, 1));
                }
                // other methods continue with the same handling as status 7
            case 7: {
                Address rsvId = result.address;

                // BY_MTN and BY_MPESA skip this block and continue after it through PaymentCall.
                if (paymentMethod != PaymentMethodKind.BY_MTN && paymentMethod != PaymentMethodKind.BY_MPESA) {
                    if (paymentMethod == PaymentMethodKind.BY_PIX) {
                        String reference = ((PixPaymentResult) result).reference;
                        // The flow receives the reference, the address and a Single that pays with
                        // BY_PIX for the selection's region and options and the constructor's
                        // amount; the flow's output then passes through MappingFunction 23 and
                        // StatusFunction 3.
                        Single payment = this.topUpRepository.payWithPix(this.paymentSelection.region, this.paymentSelection.options, this.amount).map(new MappingFunction(12));
                        return this.topUpFlow.runner.run(this, new AccountPaymentCall(this.topUpFlow, reference, rsvId, payment, 1), new FlowCallback(this.topUpFlow, 1))
                                .flatMap(new MappingFunction(23))
                                .flatMap(new StatusFunction(this, paymentMethod, 3));
                    }

                    if (paymentMethod == PaymentMethodKind.BY_FAWRY) {
                        String reference = ((FawryPaymentResult) result).reference;
                        Single payment = this.topUpRepository.payWithFawry(this.paymentSelection.region, this.paymentSelection.options, this.amount).map(new MappingFunction(13));
                        // Same shape for BY_FAWRY, with AccountPaymentCall code 0, FlowHandler 28
                        // as the callback, then MappingFunction 21 and StatusFunction 4.
                        return this.topUpFlow.runner.run(this, new AccountPaymentCall(this.topUpFlow, reference, rsvId, payment, 0), new FlowHandler(this.topUpFlow, 28))
                                .flatMap(new MappingFunction(21))
                                .flatMap(new StatusFunction(this, paymentMethod, 4));
                    }

                    if (paymentMethod == PaymentMethodKind.BY_ZAIN_CASH) {
                        // BY_ZAIN_CASH takes its redirect URL from the result's label; any other
                        // method that reaches the next line reads it from RedirectPaymentResult,
                        // and a result of another type throws ClassCastException there.
                        return this.threeDsRedirect(((WrapperContext) result).label, rsvId).flatMap(new RedirectFunction(this, result, paymentMethod, 0));
                    }

                    return this.threeDsRedirect(((RedirectPaymentResult) result).url, rsvId).flatMap(new RedirectFunction(this, result, paymentMethod, 1));
                }

                // The mobile-money reference travels with the method kind in PaymentCall code 4,
                // so BY_MTN and BY_MPESA share one path through MappingFunction 22 and
                // StatusFunction 2.
                String reference = ((MobileMoneyPaymentResult) result).reference;
                return this.topUpFlow.runner.run(this, new PaymentCall(this.topUpFlow, reference, rsvId, paymentMethod, 4), new FlowCallback(this.topUpFlow, 0))
                        .flatMap(new MappingFunction(22))
                        .flatMap(new StatusFunction(this, paymentMethod, 2));
            }
            default:
                // The error message carries the unexpected status so it can be identified.
                return Maybe.error(new IllegalArgumentException("Unexpected payment status received on wallet topUp: " + result.status));
        }
    }

    /**
     * Fails fast on an unusable URL; otherwise it builds a redirect request for the address and
     * runs a PendingRedirect flow step with the URL and that request's Completable, mapping the
     * output through MappingFunction 24.
     */
    public final Maybe threeDsRedirect(String redirectUrl, Address rsvId) {
        // A URL that StringUtils.isNotEmpty rejects errors out before any request is built.
        if (!StringUtils.isNotEmpty(redirectUrl)) {
            return Maybe.error(new IllegalArgumentException("3DS url is empty on wallet topUp."));
        }
        RideSessionManager tripSessionManager = session();
        RedirectRequest request = new RedirectRequest();
        request.address = rsvId;
        // The Completable is not subscribed here; it travels inside the PendingRedirect.
        Completable completion = tripSessionManager.submitRedirect(request);
        return this.topUpFlow.runner.run(this, new PendingRedirect(this.topUpFlow, redirectUrl, completion, 4), new FlowCallback(this.topUpFlow, 2)).map(new MappingFunction(24));
    }

    /**
     * Watches trip updates for the one whose channel matches the address and emits only that first
     * match.
     */
    public final Maybe watchPaymentStatus(Address rsvId) {
        RideSessionManager tripSessionManager = session();
        // Without a session there is nothing to watch, so the Maybe completes empty and the
        // status-4 chain ends with no value.
        if (tripSessionManager == null) {
            return MaybeEmpty.INSTANCE;
        }
        ChannelMatcher matcher = new ChannelMatcher(rsvId, 3);
        // As a BehaviorSubject it replays its latest value to a new subscriber, so a value that
        // already matches makes the Maybe succeed at once.
        BehaviorSubject updates = tripSessionManager.tripInfoSubject;
        ObservableFilter filter = new ObservableFilter<>(updates, matcher);
        ObservableMap map = new ObservableMap<>(filter, new MappingFunction(14));
        // elementAt(0) takes the first mapped match and then stops listening; if the updates
        // complete with no match, the Maybe completes empty.
        return new ObservableElementAtMaybe<>(map, 0L);
    }
}
