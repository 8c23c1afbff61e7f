package app.presenter;

import app.bridge.BridgeFlow;
import app.core.AppContext;
import app.core2.Registry;
import app.factory.ActivityNavigator;
import app.factory.FeatureComponent;
import app.factory.MappingFunction;
import app.order.OrderSummary;
import app.payment.PaymentSelection;
import app.payment.types.PaymentChannel;
import app.wallet.payments.WalletService;

import cards.CardLookup;

import chat.ChatEntryKey;

import commands.ViewCommand;

import entries.ChatEntry;

import fawry.ValueEntryB;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.List;
import java.util.Optional;

import mobilemoney.ValueEntryC;

import model.WalletBalance;

import mvp.BasePresenter;

import payments.PaymentMethodKind;

import pix.PendingEntry;

import repositories.AccountDetailsRepository;
import repositories.AccountRepository;
import repositories.AccountStatusRepository;
import repositories.CardsCache;

import repository.TopUpApi;

import wallet.topup.TopUpConsumer;
import wallet.topup.TopUpMapper;
import wallet.topup.WalletTopUpPresenter;

/**
 * The presenter of the screen that tops the driver's wallet up for the payment picked on the
 * payment screen (the order): the payment method and card, the wallet's balance and the fee of the
 * amount typed, shown through its view commands. Its pay step is the wallet top-up
 * (WalletTopUpPresenter), which its runner opens for the amount; the step that paid is the
 * top-up's answer (navigator.handle).
 */
public final class TopUpContext extends BasePresenter {
    public final OrderSummary order;
    /** The driver's saved cards. */
    public CardLookup cardLookup;
    /** Works out the fee of a top-up. */
    public WalletService feeUseCase;
    public selection.PaymentSelection paymentSelection;
    /** The amount to top up; null until the driver typed one. */
    public WalletBalance amount;
    /** The wallet's balance; null while it is not known. */
    public WalletBalance walletBalance;
    /** The card paid with; null while none is picked. */
    public ChatEntry selectedCard;
    /** The state of the payment with the picked card or method (an Optional), null without a card. */
    public Object cardState;
    /** Opens the top-up's steps (its runner) for the mapper (wallet.topup.TopUpMapper). */
    public FeatureComponent featureComponent;
    /** The wallet services whose repositories load the payment account, its state and its details at an address. */
    public WalletService accountStore;
    public WalletService accountStatusStore;
    public WalletService accountDetailsStore;
    /** The registry that the wallet's screens are built with (the pay gate's, in the driver's session). */
    public final Registry registry;

    public TopUpContext(AppContext context, OrderSummary order) {
        super(context);
        this.order = order;
        PaymentSelection payment = (PaymentSelection) order;
        // The wallet top-up's selection: the account that the money is for, how it is paid and in
        // which currency; its source of funds is asked of the wallet server when it pays.
        registry = (Registry) ((app.startup.AppModule) session().component.appModule).registryHolderSupplier.get();
        paymentSelection = new selection.PaymentSelection(Optional.empty());
        paymentSelection.address = payment.address;
        paymentSelection.method = payment.method;
        paymentSelection.currency = payment.fare.currency.code;
        // The account that pays, and the pay gate that a payment by a code (Pix, Fawry) is charged at.
        paymentSelection.region = payment.address;
        paymentSelection.options = new sources.PaymentSource(registry.gateway, null);
        modules.AppModule wallet = session().analyticsTracker;
        feeUseCase = wallet.feeService();
        cardLookup = new CardLookup(wallet.cardsRepositoryProvider.get());
        featureComponent = wallet.flows.topUpFlow();
        // The account that a top-up from the payment's account is paid into, as the top-up server
        // holds it: a Pix key, a Fawry account, a mobile-money operator and number.
        TopUpApi topUps = wallet.topUpService().topUps.api;
        accountStore = new WalletService();
        accountStore.repository = (AccountRepository) at -> topUps.account(at.id).map(PendingEntry::new);
        accountStatusStore = new WalletService();
        accountStatusStore.repository = (AccountStatusRepository) at -> topUps.account(at.id).map(ValueEntryB::new);
        accountDetailsStore = new WalletService();
        accountDetailsStore.repository = (AccountDetailsRepository) at -> topUps.account(at.id).map(number -> {
            ChatEntryKey operator = new ChatEntryKey(at, null, false);
            operator.label = topUps.operators.get(at.id);
            return new ValueEntryC(operator, number);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        selectMethod(paymentSelection.method);
        // The driver's saved card among the card accounts that the payment's options offer.
        PaymentSelection payment = (PaymentSelection) order;
        List accounts = payment.options.forChannel(PaymentChannel.BY_CARD, payment.accountKey);
        selectedCard = null;
        if (accounts != null) {
            for (Object account : accounts) {
                selectedCard = (ChatEntry) ((CardsCache) cardLookup.cache).state.cardsByAddress.get(account);
                if (selectedCard != null) {
                    break;
                }
            }
        }
        emit(ViewCommand.SHOW_CARD, selectedCard);
        // The account step of a method that pays into an account: the account, loaded (TopUpMapper
        // 3 to 5) and shown; where the server holds none, once the driver gave its details on the
        // method's form (TopUpMapper 6, 1, 0 and the rest), which picks a mobile-money method.
        switch (paymentSelection.method) {
            case BY_PIX:
                accountStep(PaymentChannel.BY_PIX, 3, 6, 11, null);
                break;
            case BY_FAWRY:
                accountStep(PaymentChannel.BY_FAWRY, 4, 1, 13, null);
                break;
            case BY_MTN:
                accountStep(PaymentChannel.BY_MTN, 5, 7, 16, 0);
                break;
            case BY_MPESA:
                accountStep(PaymentChannel.BY_MTN, 5, 0, 16, 1);
                break;
            default:
                break;
        }
        // The wallet's balance as the session has it now and as it changes.
        Disposable balance = host.optionalRouteSubject.startWithItem(Optional.ofNullable(host.lastRoute))
                .doOnNext(new TopUpConsumer(this, 3)).map(new TopUpMapper(this, 2)).subscribe(new TopUpConsumer(this, 2));
        subscriptions.add(balance);
    }

    /** The account of the channel that the payment's options give, loaded by load, else given on form, then shown. */
    private void accountStep(PaymentChannel channel, int load, int form, int shown, Integer picked) {
        PaymentSelection payment = (PaymentSelection) order;
        List accounts = payment.options.forChannel(channel, payment.accountKey);
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        Maybe account = Maybe.just(accounts.get(0));
        Maybe given = account.flatMap(new TopUpMapper(this, form))
                .doOnSuccess(picked == null ? Functions.emptyConsumer() : new TopUpConsumer(this, picked))
                .flatMap(done -> account.flatMap(new TopUpMapper(this, load)));
        subscriptions.add(account.flatMap(new TopUpMapper(this, load)).switchIfEmpty(given).subscribe(new TopUpConsumer(this, shown)));
    }

    /** The driver typed the amount (null when none): its fee is worked out. */
    public void setAmount(WalletBalance amount) {
        this.amount = amount;
        if (amount != null) {
            subscriptions.add(feeUseCase.resolveSource(paymentSelection, amount, selectedCard).subscribe(new TopUpConsumer(this, 6)));
        }
    }

    /**
     * The pay step, for the amount typed: the wallet top-up pays it, and once it did, it is the
     * top-up's answer and the screen closes.
     */
    public void pay() {
        if (amount == null) {
            return;
        }
        WalletBalance paid = amount;
        ChatEntry card = selectedCard;
        subscriptions.add(featureComponent.runner.run(this, () -> new WalletTopUpPresenter(registry, paymentSelection, card, paid), new ActivityNavigator(featureComponent, 26))
                .filter(step -> ((Optional) new MappingFunction(20).apply(step)).isPresent())
                .subscribe(step -> {
                    navigator.handle = (WalletTopUpPresenter) step;
                    close();
                }));
    }

    /** The driver picked how to pay. */
    public void selectMethod(PaymentMethodKind method) {
        paymentSelection.method = method;
        emit(ViewCommand.SHOW_METHOD, method);
    }

    /** Shows the state of the payment with the picked card. */
    public void refreshCard() {
        emit(ViewCommand.SHOW_CARD_STATE, cardState);
    }

    public void hideLoading() {
        emit(ViewCommand.SHOW_LOADING, false);
    }

    public void showError() {
        emit(ViewCommand.SHOW_ERROR, null);
    }

    /** The bridge flow of the step that the top-up waits on; its handle is null while there is none. */
    public final BridgeFlow navigator = new BridgeFlow();
}
