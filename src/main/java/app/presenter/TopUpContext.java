package app.presenter;

import app.bridge.BridgeFlow;
import app.core.AppContext;
import app.factory.FeatureComponent;
import app.order.OrderSummary;
import app.wallet.payments.WalletService;

import cards.CardLookup;

import commands.ViewCommand;

import entries.ChatEntry;

import model.WalletBalance;

import mvp.BasePresenter;

import payments.PaymentMethodKind;

import sources.SourceQuery;

/**
 * The presenter of the screen that tops the driver's wallet up for an order: the payment method
 * and card picked, their state and the fee, shown through its view commands.
 */
public final class TopUpContext extends BasePresenter {
    public final OrderSummary order;
    /** The driver's saved cards. */
    public CardLookup cardLookup;
    /** Works out the fee of a top-up. */
    public WalletService feeUseCase;
    public SourceQuery paymentSelection;
    /** The amount to top up. */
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

    public TopUpContext(AppContext context, OrderSummary order) {
        super(context);
        this.order = order;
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
