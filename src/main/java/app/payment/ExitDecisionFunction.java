/*
 * Turns each click on the payment screen's done or close button into an exit decision. The
 * presenter's expanded and confirmed flags are read when each click arrives, not when the mapping
 * is built.
 */
package app.payment;

import io.reactivex.rxjava3.functions.Function;

import app.action.PaymentAction;
import app.action.PaymentActionRequest;

public final class ExitDecisionFunction implements Function {
    public final int kind;
    public final PaymentPresenter owner;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                // Reports an issue only when the screen is collapsed and the total is confirmed;
                // every other combination exits. The incoming click value is ignored.
                return !this.owner.expanded && this.owner.confirmed ? new PaymentActionRequest(PaymentAction.REPORT_ISSUE, null) : new PaymentActionRequest(PaymentAction.EXIT, null);
            default:
                return !this.owner.expanded && this.owner.confirmed ? new PaymentActionRequest(PaymentAction.REPORT_ISSUE, null) : new PaymentActionRequest(PaymentAction.EXIT, null);
        }
    }

    public ExitDecisionFunction(PaymentPresenter paymentPresenter, int i) {
        this.kind = i;
        this.owner = paymentPresenter;
    }
}
