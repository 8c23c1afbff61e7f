/*
 * A Supplier that, on each get, builds a new request object for a fixed action picked by the
 * integer case id given at construction. Unlike the two-argument factory in this package, no input
 * reaches the request. The payload is null in every branch except the default, which carries a
 * report reason. A fresh object is created per call, so results are never shared between calls.
 */
package app.screen;

import java.util.function.Supplier;

import app.action.AccountAction;
import app.action.AccountActionRequest;
import app.action.CancelOrderAction;
import app.action.CancelOrderRequest;
import app.action.EstimationAction;
import app.action.EstimationActionRequest;
import app.action.OfferAction;
import app.action.OfferActionRequest;
import app.action.PaymentAction;
import app.action.PaymentActionRequest;
import app.action.ReportReason;
import app.action.RunningOrderAction;
import app.action.RunningOrderRequest;
import app.action.WalletAction;
import app.action.WalletActionRequest;

import app.cards.CardAction;
import app.cards.CardActionRequest;

import app.payment.SecureAction;
import app.payment.SecureActionRequest;
import app.payment.WarningAction;
import app.payment.WarningActionRequest;

public final class SwitchEventSupplier implements Supplier {
    /**
     * Chooses the branch in get. Ids 0 to 28 are distinct cases, and any other value, negatives
     * included, takes the default.
     */
    public final int caseId;

    public SwitchEventSupplier(int i) {
        this.caseId = i;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                return new WalletActionRequest(WalletAction.CLOSE_WALLET_PAYMENT_PROCESSING_DIALOG, null);
            case 1:
                return new AccountActionRequest(AccountAction.LOGOUT_CONFIRMED, null);
            case 2:
                return new AccountActionRequest(AccountAction.CONFIRM_DELETE_ACCOUNT, null);
            // Ids 3 and 4 build identical exit requests, so either id gives the same result.
            case 3:
                return new CancelOrderRequest(CancelOrderAction.EXIT, null);
            case 4:
                return new CancelOrderRequest(CancelOrderAction.EXIT, null);
            // Four ids, 5, 7, 8 and 9, all build the same decline-to-cancel request; id 6 between
            // them cancels from the warning instead.
            case 5:
                return new CancelOrderRequest(CancelOrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 6:
                return new CancelOrderRequest(CancelOrderAction.CANCEL_ORDER_FROM_WARNING, null);
            case 7:
                return new CancelOrderRequest(CancelOrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 8:
                return new CancelOrderRequest(CancelOrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            case 9:
                return new CancelOrderRequest(CancelOrderAction.DECIDED_NOT_TO_CANCEL_ORDER, null);
            // Ids 10 and 13 both yield the offer-disposed exit confirmation.
            case 10:
                return new OfferActionRequest(OfferAction.EXIT_WITH_OFFER_DISPOSED_CONFIRM, null);
            case 11:
                return new OfferActionRequest(OfferAction.ADD_CREDIT_CARD, null);
            case 12:
                return new OfferActionRequest(OfferAction.ADD_CREDIT_CARD_CANCELLED, null);
            case 13:
                return new OfferActionRequest(OfferAction.EXIT_WITH_OFFER_DISPOSED_CONFIRM, null);
            // Id 14 nests an estimation request under an offer request tagged CUSTOM, the same
            // shape the bi-function builds for its id 6 but with a fixed action.
            case 14:
                return new OfferActionRequest(OfferAction.CUSTOM, new EstimationActionRequest(EstimationAction.OPEN_CUSTOM_MANUALLY_ESTIMATION_PAGE, null));
            case 15:
                return new RunningOrderRequest(RunningOrderAction.ADD_CREDIT, null);
            case 16:
                return new RunningOrderRequest(RunningOrderAction.BACKGROUND_RESTRICTIONS_RESOLVE_AGREED, null);
            // Running-order cancellation is produced by ids 17, 20 and 21 alike.
            case 17:
                return new RunningOrderRequest(RunningOrderAction.CANCEL_RUNNING_ORDER, null);
            case 18:
                return new RunningOrderRequest(RunningOrderAction.ADD_ORDER_TO_CALENDAR, null);
            case 19:
                return new RunningOrderRequest(RunningOrderAction.ENABLE_PUSH_NOTIFICATIONS, null);
            case 20:
                return new RunningOrderRequest(RunningOrderAction.CANCEL_RUNNING_ORDER, null);
            case 21:
                return new RunningOrderRequest(RunningOrderAction.CANCEL_RUNNING_ORDER, null);
            case 22:
                return new WarningActionRequest(WarningAction.CALL_WARNING_ACCEPTED, null);
            case 23:
                return new SecureActionRequest(SecureAction.CANCEL_3DS, null);
            case 24:
                return new CardActionRequest(CardAction.SHOW_APP_SETTINGS, null);
            case 25:
                return new CardActionRequest(CardAction.PENDING_CARD_AGREED, null);
            case 26:
                return new CardActionRequest(CardAction.EXIT, null);
            case 27:
                return new PaymentActionRequest(PaymentAction.PAYMENT_WITH_CHANGE, null);
            case 28:
                return new PaymentActionRequest(PaymentAction.PAYMENT_WITHOUT_CHANGE, null);
            // The default is the only branch with a non-null payload: a report request whose
            // reason is the no-funds value.
            default:
                return new PaymentActionRequest(PaymentAction.REPORT, ReportReason.NO_FUNDS);
        }
    }
}
