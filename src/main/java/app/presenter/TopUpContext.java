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

import commands.ViewCommand;

import entries.ChatEntry;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Optional;

import model.WalletBalance;

import mvp.BasePresenter;

import payments.PaymentMethodKind;

import repositories.CardsCache;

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
        // The wallet's balance as the session has it now and as it changes.
        Disposable balance = host.optionalRouteSubject.startWithItem(Optional.ofNullable(host.lastRoute))
                .doOnNext(new TopUpConsumer(this, 3)).map(new TopUpMapper(this, 2)).subscribe(new TopUpConsumer(this, 2));
        subscriptions.add(balance);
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
