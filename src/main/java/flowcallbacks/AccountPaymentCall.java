package flowcallbacks;

import app.factory.FeatureComponent;

import io.reactivex.rxjava3.core.Single;

import java.util.function.Supplier;

import model.Address;

import wallet.topup.ScreenModel;

/**
 * The step of a top-up paid to an account (0 Fawry, 1 Pix): its reference, reservation and the
 * payment that the step's screen shows; it builds the step's flow (wallet.topup.ScreenModel).
 */
public final class AccountPaymentCall implements Supplier {
    public final FeatureComponent flow;
    public final String reference;
    public final Address reservation;
    public final Single payment;
    public final int kind;

    public AccountPaymentCall(FeatureComponent flow, String reference, Address reservation, Single payment, int kind) {
        this.flow = flow;
        this.reference = reference;
        this.reservation = reservation;
        this.payment = payment;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ScreenModel(flow.context, this);
    }
}
