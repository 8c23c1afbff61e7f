package app.payment;

import app.action.PaymentAction;
import app.action.PaymentActionRequest;
import app.balance.PaymentBalance;
import app.checkout.PaymentEvent;
import app.checkout.PaymentEventKind;
import app.checkout.PaymentSummary;
import app.checkout.TotalAmountKind;
import app.checkout.WalletEvent;
import app.flow.PageFlow;

import domain.ProfileKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import orders.StatusChange;

import session.SessionEvent;

import ub.ScreenContext;

/**
 * The payment of an order on its payment page (DriverPaymentActivity, through the first commit's
 * PaymentPresenter): what the ride comes to, as the server sent it with the order's review (the
 * order's value; without one, its fare), its total, and the ways that it is paid (its payments'
 * methods, cash or terminal). The driver confirms the payment in cash or at the terminal, or is done
 * with it: the order is finished and paid at the server, whereupon the driver's page goes on to the
 * payment's status, and the flow closes. A refusal leaves the page as it was.
 */
public final class OrderPaymentFlow extends PageFlow {
    public final SessionEvent order;

    public OrderPaymentFlow(ScreenContext context, SessionEvent order) {
        super(context);
        this.order = order;
        PaymentSummary summary;
        if (order.payload instanceof PaymentSummary) {
            summary = (PaymentSummary) order.payload;
        } else {
            summary = new PaymentSummary(Collections.emptyList());
            summary.total = order.fare();
        }
        Set<Object> methods = new LinkedHashSet<>();
        for (PaymentBalance payment : summary.payments) {
            methods.add(payment.method);
        }
        send(new PaymentEvent(PaymentEventKind.SET_EXPANDED, false));
        send(new PaymentEvent(PaymentEventKind.SHOW_SUMMARY, summary));
        send(new PaymentEvent(PaymentEventKind.SHOW_TOTAL_AMOUNT, new WalletEvent(summary.total != null ? TotalAmountKind.AMOUNT : TotalAmountKind.NONE, summary.total)));
        send(new PaymentEvent(PaymentEventKind.SHOW_PAYMENT_METHODS, new ArrayList<>(methods)));
    }

    @Override
    public void onAction(Object action) {
        PaymentAction type = (PaymentAction) ((PaymentActionRequest) action).type;
        if (type == PaymentAction.CONFIRM_CASH_PAYMENT || type == PaymentAction.CONFIRM_TERMINAL_PAYMENT || type == PaymentAction.EXIT) {
            send(new PaymentEvent(PaymentEventKind.SET_LOADING, true));
            context.session().updateOrderStatus(new protocol.Address(order.getId().id, 0L), new StatusChange(ProfileKey.FINISHED_PAID), null)
                    .subscribe(paid -> close(), error -> send(new PaymentEvent(PaymentEventKind.SET_LOADING, false)));
        }
    }
}
