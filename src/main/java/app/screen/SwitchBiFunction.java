/*
 * A BiFunction whose behaviour is fixed at construction by an integer case id. apply casts the
 * first argument to the action enum chosen by that id and wraps it, with the second argument as
 * payload, in the matching request or event object. Three ids nest the request inside an outer
 * request tagged CUSTOM, so callers receive the outer type. Instances hold no state beyond the id,
 * so one instance can serve any number of calls.
 */
package app.screen;

import java.util.function.BiFunction;
import java.util.function.Function;

import app.action.AccountAction;
import app.action.AccountActionRequest;
import app.action.CancelOrderAction;
import app.action.CancelOrderRequest;
import app.action.ChatAction;
import app.action.ChatActionRequest;
import app.action.CheckoutCustomAction;
import app.action.CheckoutCustomRequest;
import app.action.EstimationAction;
import app.action.EstimationActionRequest;
import app.action.FeedbackAction;
import app.action.FeedbackActionRequest;
import app.action.MenuAction;
import app.action.MenuActionRequest;
import app.action.OfferAction;
import app.action.OfferActionRequest;
import app.action.OfferCustomAction;
import app.action.OfferCustomRequest;
import app.action.OrderAction;
import app.action.OrderEvent;
import app.action.PaymentAction;
import app.action.PaymentActionRequest;
import app.action.RouteAction;
import app.action.RouteActionRequest;
import app.action.RunningOrderAction;
import app.action.RunningOrderRequest;
import app.action.SettingsAction;
import app.action.SettingsActionRequest;
import app.action.TripAction;
import app.action.TripActionRequest;
import app.action.WalletAction;
import app.action.WalletActionRequest;

import app.cards.CardAction;
import app.cards.CardActionRequest;
import app.cards.CardCheckAction;
import app.cards.CardCheckActionRequest;
import app.cards.CardFormAction;
import app.cards.CardFormActionRequest;
import app.cards.CardListAction;
import app.cards.CardListActionRequest;
import app.cards.CardMenuAction;
import app.cards.CardMenuActionRequest;
import app.cards.CardSelectAction;
import app.cards.CardSelectActionRequest;
import app.cards.CardStatusAction;
import app.cards.CardStatusActionRequest;

import app.payment.ChargeAction;
import app.payment.ChargeActionRequest;
import app.payment.CheckoutAction;
import app.payment.CheckoutActionRequest;
import app.payment.ReceiptAction;
import app.payment.ReceiptActionRequest;
import app.payment.RefundAction;
import app.payment.RefundActionRequest;
import app.payment.SecureAction;
import app.payment.SecureActionRequest;
import app.payment.TipAction;
import app.payment.TipActionRequest;
import app.payment.WarningAction;
import app.payment.WarningActionRequest;

public final class SwitchBiFunction implements BiFunction {
    /**
     * Selects the branch in apply and stays fixed for the instance's life. Ids 0 to 28 each have
     * their own case, and every other value, negatives included, falls to the charge request.
     */
    public final int caseId;

    public SwitchBiFunction(int i) {
        this.caseId = i;
    }

    /**
     * Delegates to the default BiFunction.andThen, so the returned function first runs apply with
     * this case id and then passes its result to the given function.
     */
    public final BiFunction andThen(Function function) {
        int i = this.caseId;
        return BiFunction.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                return new WalletActionRequest((WalletAction) obj, obj2);
            case 1:
                return new AccountActionRequest((AccountAction) obj, obj2);
            case 2:
                return new SettingsActionRequest((SettingsAction) obj, obj2);
            case 3:
                return new MenuActionRequest((MenuAction) obj, obj2);
            case 4:
                return new CancelOrderRequest((CancelOrderAction) obj, obj2);
            case 5:
                return new OfferActionRequest((OfferAction) obj, obj2);
            case 6:
                // Estimation requests are not returned on their own: id 6 wraps one as the payload
                // of an offer request with action CUSTOM, so (someEstimationAction, x) yields
                // OfferActionRequest(CUSTOM, EstimationActionRequest(someEstimationAction, x)).
                return new OfferActionRequest(OfferAction.CUSTOM, new EstimationActionRequest((EstimationAction) obj, obj2));
            case 7:
                // Same nesting as id 6, but the inner payload is an offer-custom request.
                return new OfferActionRequest(OfferAction.CUSTOM, new OfferCustomRequest((OfferCustomAction) obj, obj2));
            case 8:
                return new FeedbackActionRequest((FeedbackAction) obj, obj2);
            case 9:
                return new RunningOrderRequest((RunningOrderAction) obj, obj2);
            case 10:
                return new WarningActionRequest((WarningAction) obj, obj2);
            case 11:
                return new CardFormActionRequest((CardFormAction) obj, obj2);
            case 12:
                // Id 12 is the one branch that yields an OrderEvent rather than a request type.
                return new OrderEvent((OrderAction) obj, obj2);
            case 13:
                return new SecureActionRequest((SecureAction) obj, obj2);
            case 14:
                return new CardActionRequest((CardAction) obj, obj2);
            case 15:
                return new PaymentActionRequest((PaymentAction) obj, obj2);
            case 16:
                return new CheckoutActionRequest((CheckoutAction) obj, obj2);
            case 17:
                return new CardSelectActionRequest((CardSelectAction) obj, obj2);
            case 18:
                return new TripActionRequest((TripAction) obj, obj2);
            case 19:
                return new TipActionRequest((TipAction) obj, obj2);
            case 20:
                return new CardStatusActionRequest((CardStatusAction) obj, obj2);
            case 21:
                return new ReceiptActionRequest((ReceiptAction) obj, obj2);
            case 22:
                return new CardCheckActionRequest((CardCheckAction) obj, obj2);
            case 23:
                // Checkout-custom requests are nested in a checkout request tagged CUSTOM,
                // mirroring the offer nesting for ids 6 and 7.
                return new CheckoutActionRequest(CheckoutAction.CUSTOM, new CheckoutCustomRequest((CheckoutCustomAction) obj, obj2));
            case 24:
                return new RefundActionRequest((RefundAction) obj, obj2);
            case 25:
                return new CardListActionRequest((CardListAction) obj, obj2);
            case 26:
                return new ChatActionRequest((ChatAction) obj, obj2);
            case 27:
                return new CardMenuActionRequest((CardMenuAction) obj, obj2);
            case 28:
                return new RouteActionRequest((RouteAction) obj, obj2);
            // Every id outside 0 to 28 reaches this branch, which expects obj to be a
            // ChargeAction.
            default:
                return new ChargeActionRequest((ChargeAction) obj, obj2);
        }
    }
}
